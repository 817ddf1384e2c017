/*
 * Scans a barcode with the camera and hands its text back to the caller. onCreate initialises the
 * shared CameraManager. onResume opens the camera at once if the preview surface already exists,
 * or otherwise registers for surfaceCreated to open it later, and it also prepares the beep. Once
 * the driver is open, a CaptureActivityHandler is created to drive decoding; it calls back into
 * handleDecode, drawViewfinder and getViewfinderView. onPause stops that handler and closes the
 * driver, so each resume starts both afresh.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.twodimcode.camera.CameraManager;
import hs.csc.com.twodimcode.decoding.CaptureActivityHandler;
import hs.csc.com.twodimcode.decoding.InactivityTimer;
import hs.csc.com.twodimcode.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 二维码扫描使用
 */
public class CaptureActivity extends BaseActivity implements
		SurfaceHolder.Callback {

	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; it tells onResume whether the camera can
	 * be opened immediately or must wait for the surface callback.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	private boolean playBeep;
	private boolean vibrate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// CameraManager.init must come before any getInstance call in onPause or initCamera, which
		// is why it runs here in onCreate.
		setContentView(R.layout.twodimcode);
		// 初始化 CameraManager
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is quit before the driver is closed, and the field is cleared so that
		// initCamera creates a new handler on the next resume.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.getInstance().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view))
				.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal turns the beep off for this resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// The player is built once and kept across resumes; if an IOException occurs it stays
		// null, and handleDecode then skips the beep.
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at 10% of the stream volume on both channels.
				beepPlayer.setVolume(0.10f, 0.10f);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
		vibrate = true;
	}

	/**
	 * Opens the camera driver on the given surface, then creates the decode handler only if none
	 * exists. An IOException returns silently, and a RuntimeException shows a toast saying camera
	 * permission could not be obtained. In both failure cases no handler is created, so getHandler
	 * keeps returning null.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			Toast.makeText(this, "获取摄像头权限失败", Toast.LENGTH_SHORT).show();
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag stops the camera from being opened twice if onResume already opened it for an
		// existing surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public final ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public final Handler getHandler() {
		return handler;
	}

	public final void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * Records activity on the inactivity timer, shows the captured bitmap, beeps if the player is
	 * ready and vibrates for 200 ms. It then returns the decoded text under "result" with result
	 * code 1 and finishes. CouponAuditActivity accepts the result only when both the request code
	 * and this result code are 1.
	 */
	public final void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		viewfinderView.drawResultBitmap(barcode);
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200);
		}
		String resultString = result.getText();
		Intent intent=new Intent();
		intent.putExtra("result", resultString);
		setResult(1, intent);
		this.finish();
	}

	private final MediaPlayer.OnCompletionListener beepListener = new CapturePlaybackCompletionListener(
			this);
}
