/*
 * Reads the screen width in pixels and loads a URL into a SimpleDraweeView through a Fresco
 * controller. The attached ResizeImageListener resizes the view once the final image arrives,
 * fixing its width to matchWidth and scaling its height by the image's aspect ratio.
 */
package hs.csc.com.am.util;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * FrescoUtil
 */
public final class FrescoUtil {
	/**
	 * 获取屏幕宽度
	 *
	 * @param context ：上下文
	 * @return : 宽度像素值(px)
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	/**
	 * 载入图片
	 *
	 * @param simpleDraweeView
	 * @param url
	 * @param matchWidth 图片显示宽度，高度按比例计算
	 */
	public static void loadImage(final SimpleDraweeView simpleDraweeView,
	                             String url, int matchWidth) {
		final ViewGroup.LayoutParams layoutParams = simpleDraweeView
				.getLayoutParams();

		// The listener keeps this same LayoutParams object and edits it later, so the view must
		// already have layout params.
		ResizeImageListener resizeImageListener = new ResizeImageListener(layoutParams, matchWidth, simpleDraweeView);

		DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(resizeImageListener)
				.setUri(Uri.parse(url)).build();

		simpleDraweeView.setController(controller);
	}
}
