/*
 * Checks the editor's output after cropping. It decodes a small sampled copy of the file, and only
 * a square bitmap is passed to PicturePicker.uploadPicture, after which the editor closes.
 * Otherwise a toast asks for a 1:1 crop and the editor stays open.
 */
package hs.csc.com.am.ui.manager.edit.widget;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.util.BitmapUtil;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * 裁剪完后
 */
final class CropCallback implements TuSdkComponent.TuSdkComponentDelegate {
    final PicturePicker picker;

    CropCallback(PicturePicker picker) {this.picker = picker;}

    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        if (result != null && result.imageFile != null) {
            String path = result.imageFile.getAbsolutePath();

            // This sampled copy is used only to check the ratio. uploadPicture decodes the file
            // again at full size.
            Bitmap bitmap = BitmapUtil.decodeSampledBitmap(path, 100);
            // A failed decode neither uploads nor shows the toast.
            if (bitmap != null) {
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // A zero width is rejected as well; for example, 100x100 passes while 100x75 shows
                // the toast.
                if (width == 0 || height != width) {
                    ToastUtils.showShort("请将图片裁剪成1:1比例");
                } else {
                    picker.uploadPicture(path, 0);
                    TLog.d("onEditMultipleComponentReaded:高度== %s |宽度== %s", height, width);
                    lastFragment.dismissActivity();
                }
            }
        }
        TLog.d("onEditMultipleComponentReaded: %s | %s", result, error);
    }

}
