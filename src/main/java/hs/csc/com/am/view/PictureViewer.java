/*
 * Full-screen image viewer: a new Fresco SimpleDraweeView inside a black, title-less dialog,
 * scaled so the whole image fits, and dismissed by tapping the image.
 */
package hs.csc.com.am.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import app.tools.AppGlobals;

/**
 * Shows one picture full screen; a tap closes it. Relative paths get the image host in front.
 */
public final class PictureViewer implements View.OnClickListener {
	private final Dialog dialog;
	private final SimpleDraweeView imageView;

	private PictureViewer(Context context) {
		imageView = new SimpleDraweeView(context);
		imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(this);
		dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(imageView);
	}

	public static PictureViewer from(Context context) {
		return new PictureViewer(context);
	}

	public void show(String url) {
		// Any url that contains "http" anywhere is used as it is; any other url is appended to
		// AppGlobals.imageBaseUrl.
		imageView.setImageURI(Uri.parse(url.contains("http") ? url : AppGlobals.imageBaseUrl + url));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
