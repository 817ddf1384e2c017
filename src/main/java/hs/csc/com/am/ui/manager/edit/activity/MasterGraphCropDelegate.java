/*
 * Checks a cropped image from the SDK component. The file is decoded downsampled and uploaded as
 * slot 0 only if it is square. Otherwise a toast asks for a 1:1 crop and the component stays open.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.util.BitmapUtil;

final class MasterGraphCropDelegate implements TuSdkComponent.TuSdkComponentDelegate {

    final MasterGraphUploadActivity activity;

    MasterGraphCropDelegate(final MasterGraphUploadActivity context) {
        this.activity = context;

    }

    @Override
    public final void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        if (result != null && result.imageFile != null) {
            String imagePath = result.imageFile.getAbsolutePath();
            Bitmap bitmap = BitmapUtil.decodeSampledBitmap(imagePath, 100);
            // If decoding returns null, no message is shown and the component stays open.
            if (bitmap != null) {
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // This is the square test: 100x100 passes and 100x80 fails. A width of 0 is
                // rejected, so an empty image never counts as square.
                if (width != 0 && height == width) {
                    activity.uploadImage(imagePath, 0);
                    TLog.d("onEditMultipleComponentReaded:高度== %s |宽度== %s",height,width);
                    // The component is dismissed only after the upload is requested, so a rejected
                    // crop can be redone in place.
                    lastFragment.dismissActivity();
                } else {
                    ToastUtils.showShort("请将图片裁剪成1:1比例");
                }
            }
        }
        // Logged on every call, including failures and a null result.
        TLog.d("onEditMultipleComponentReaded: %s | %s", result, error);
    }

}
