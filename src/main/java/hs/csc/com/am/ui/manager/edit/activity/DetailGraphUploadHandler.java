/*
 * Routes upload results posted to DetailGraphUploadActivity. Any what from 0 through 30 goes to
 * the activity's handleUploadResult together with that value. A what of 900 either sets the
 * picture URL on the detail fragment or shows the message returned with the result.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.edit.bean.UploadPictureBean;

final class DetailGraphUploadHandler extends Handler {

    DetailGraphUploadHandler(DetailGraphUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                // msg.what is passed on as the third argument, so the value the sender posted
                // reaches handleUploadResult unchanged.
                DetailGraphUploadActivity.handleUploadResult(activity, (UploadPictureBean) msg.obj, msg.what);
                break;
            case 900:
                UploadPictureBean bean = (UploadPictureBean) msg.obj;
                if (bean != null && "0".equals(bean.getError())) {
                    String iconImg = bean.getData().getIcon_img();
                    // A path with no "http" in it is prefixed with AppGlobals.imageBaseUrl; for
                    // example "a/b.jpg" becomes that base URL followed by "a/b.jpg".
                    if (!iconImg.contains("http")){
                        iconImg = AppGlobals.imageBaseUrl + iconImg;
                    }
                    activity.detailGraphFragment.setPicUrl(iconImg);
                } else if (bean != null) {
                    Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    final DetailGraphUploadActivity activity;

}
