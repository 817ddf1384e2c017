/*
 * Supplies scanner preview frames from an image file instead of a device. init keeps one
 * process-wide instance, and openDriver picks and checks the file. requestPreviewFrame decodes the
 * file and posts the result to a handler, and closeDriver stops further frames. getInstance
 * returns null until init has run, so callers must call init, then openDriver, before asking for
 * frames.
 */
package hs.csc.com.twodimcode.camera;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in camera (no camera device is used): every preview frame is the image file named by the
 * system property "twodimcode.frame", or else the file "scan_frame.png" in the app's files dir.
 * No such file: openDriver throws IOException, as a missing camera does.
 */
public final class CameraManager {
	public static final String FRAME_PROPERTY = "twodimcode.frame";
	private static CameraManager cameraManager;
	private final Context context;
	private File frameFile;

	private CameraManager(Context context) {
		this.context = context;
	}

	/**
	 * Only the first context is kept and later calls are ignored, so the files dir of that first
	 * context is always the one used.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager getInstance() {
		return cameraManager;
	}

	/**
	 * A set property takes precedence over the files-dir file. The file is checked only here, so
	 * one deleted afterwards gives null bitmaps rather than an exception.
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		String path = System.getProperty(FRAME_PROPERTY);
		File file = path != null ? new File(path) : new File(context.getFilesDir(), "scan_frame.png");
		if (!file.isFile()) {
			throw new IOException("no camera frame " + file);
		}
		frameFile = file;
	}

	public void closeDriver() {
		frameFile = null;
	}

	/**
	 * Sends the next frame (a Bitmap, null if it can't be read) to handler as message.
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		// Before openDriver or after closeDriver nothing is posted, so a handler waiting for a
		// frame receives none.
		if (frameFile != null) {
			handler.obtainMessage(message, BitmapFactory.decodeFile(frameFile.getPath())).sendToTarget();
		}
	}
}
