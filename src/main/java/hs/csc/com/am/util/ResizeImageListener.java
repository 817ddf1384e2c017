/*
 * Fresco controller listener that resizes a view to match the loaded image. When the final image
 * is set it fixes the width to targetWidth and computes the height from the image's aspect ratio;
 * intermediate images are only logged, and failures print a stack trace.
 */
package hs.csc.com.am.util;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

final class ResizeImageListener extends BaseControllerListener {
    final ViewGroup.LayoutParams layoutParams;
    final int targetWidth;
    final SimpleDraweeView targetView;

    ResizeImageListener(ViewGroup.LayoutParams params, int width, SimpleDraweeView view) {
        this.layoutParams = params;
        this.targetWidth = width;
        this.targetView = view;
    }

    @Override
    public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
        ImageInfo imageInfoObj = (ImageInfo) imageInfo;
        if (imageInfoObj != null) {
            int imgHeight = imageInfoObj.getHeight();
            int imgWidth = imageInfoObj.getWidth();
            this.layoutParams.width = this.targetWidth;
            // The int product is formed before the float cast; an 800x600 image with targetWidth
            // 400 gives 600*400/800 = 300.
            this.layoutParams.height = (int) ((float) (imgHeight * this.targetWidth) / imgWidth);
            // Setting the params again makes the view request a new layout with the new size.
            this.targetView.setLayoutParams(this.layoutParams);
        }
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public final void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
        Log.d("TAG", "Intermediate image received");
    }
}
