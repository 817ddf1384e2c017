/*
 * Bottom-anchored dialog offering camera, album or cancel; every tap closes it first, and then
 * camera and album taps call the DialogListener.
 */
package hs.csc.com.am.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import hs.csc.com.am.R;

/**
 * Bottom sheet that picks a photo source. Mode 2 offers the camera and the album.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
	/**
	 * Must be set before a camera or album tap, because onClick calls it without a check.
	 */
	private DialogListener listener;
	private final View albumView;

	public interface DialogListener {
		void onCameraClicked();

		void onAlbumClicked();
	}

	public CustomDialog(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.dialog_photo_source);
		albumView = findViewById(R.id.tv_album);
		albumView.setOnClickListener(this);
		findViewById(R.id.tv_camera).setOnClickListener(this);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	public void setMode(int mode) {
		// Any mode other than 2 hides the album row and leaves only the camera.
		albumView.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// The camera is matched by id and the album by the stored view; the cancel row matches
		// neither and only closes the dialog.
		if (v.getId() == R.id.tv_camera) {
			listener.onCameraClicked();
		} else if (v == albumView) {
			listener.onAlbumClicked();
		}
	}
}
