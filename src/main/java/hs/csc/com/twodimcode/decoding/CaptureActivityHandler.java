/*
 * Drives the scan loop on the main thread. The constructor sets the zxing hints and asks for the
 * first frame, and each DECODE message is decoded in place. A miss schedules RESTART_PREVIEW,
 * which redraws the viewfinder and requests another frame. The first hit stops the loop and hands
 * the result and its frame to the activity. The running flag is the only shared state: once it is
 * false, through a hit or through quitSynchronously, every later message is dropped.
 */
package hs.csc.com.twodimcode.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

import hs.csc.com.am.ui.manager.main.activity.CaptureActivity;
import hs.csc.com.twodimcode.camera.CameraManager;

/**
 * Asks the camera for frames and decodes them with zxing until one holds a code, which goes to
 * CaptureActivity.handleDecode. A frame without a code is retried after RETRY_MS.
 */
public final class CaptureActivityHandler extends Handler {
	private static final int DECODE = 1;
	private static final int RESTART_PREVIEW = 2;
	private static final long RETRY_MS = 500;
	private final CaptureActivity activity;
	private final MultiFormatReader reader = new MultiFormatReader();
	private boolean running = true;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
		// A null or empty format list adds no POSSIBLE_FORMATS hint, so the reader tries its
		// default set of formats.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		// The first frame is requested from the constructor. CameraManager must therefore be
		// initialised, with its driver opened, before this handler is built. If getInstance
		// returns null, the call throws here.
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		if (message.what == RESTART_PREVIEW) {
			restartPreviewAndDecode();
		} else if (message.what == DECODE) {
			Result result = decode((Bitmap) message.obj);
			if (result != null) {
				// running is cleared before the hand-off, so a message still queued cannot deliver
				// a second result.
				running = false;
				activity.handleDecode(result, (Bitmap) message.obj);
			} else {
				// A miss waits RETRY_MS (500 ms). With a single file frame, the same image is
				// decoded about twice a second until the scanner stops.
				sendEmptyMessageDelayed(RESTART_PREVIEW, RETRY_MS);
			}
		}
	}

	private void restartPreviewAndDecode() {
		activity.drawViewfinder();
		CameraManager.getInstance().requestPreviewFrame(this, DECODE);
	}

	/**
	 * A null frame, from a file that could not be read, counts as a miss. A 640x480 frame needs a
	 * 307200-int pixel array.
	 */
	private Result decode(Bitmap frame) {
		if (frame == null) {
			return null;
		}
		int width = frame.getWidth(), height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
		} catch (ReaderException e) {
			return null;
		} finally {
			// reset clears the state kept by decodeWithState, whether the decode returned a result
			// or threw.
			reader.reset();
		}
	}

	/**
	 * Stops the loop at once: queued messages are removed, and any that still arrive are dropped
	 * by the running check.
	 */
	public void quitSynchronously() {
		running = false;
		removeMessages(DECODE);
		removeMessages(RESTART_PREVIEW);
	}
}
