/*
 * Checks the image a TuSDK crop component returns for DetailGraphUploadActivity. A square result
 * is passed to uploadLocalImage with 900, and the component is then closed. A non-square result
 * shows a toast and the component stays open. A missing file or failed decode does nothing beyond
 * logging.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.util.BitmapUtil;

final class SquareCropDelegate implements TuSdkComponent.TuSdkComponentDelegate {

    SquareCropDelegate(DetailGraphUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        // Both stay 0 when there is no result or file or decoding fails, and then nothing is
        // uploaded or closed.
        int width = 0, height = 0;
        if (result != null && result.imageFile != null) {
            String path = result.imageFile.getAbsolutePath();
            //查询图片的宽度 高度
            Bitmap bitmap = BitmapUtil.decodeSampledBitmap(path, 100);
            if (bitmap != null) {
                height = bitmap.getHeight();
                width = bitmap.getWidth();
                // Square means equal, non-zero sides: for example 800 by 800 passes, while 800 by
                // 600 shows the toast.
                if (width != 0 && height == width) {
                    activity.uploadLocalImage(path, 900);
                    TLog.d("onEditMultipleComponentReaded:高度== %s |宽度== %s", height, width);
                    // 关闭组件
                    lastFragment.dismissActivity();
                } else {
                    ToastUtils.showShort("请将图片裁剪成1:1比例");
                }
            }
        }
        // The result and error are logged on every pass, after any upload has started.
        TLog.d("onEditMultipleComponentReaded: %s | %s", result, error);
    }

    final DetailGraphUploadActivity activity;

}
