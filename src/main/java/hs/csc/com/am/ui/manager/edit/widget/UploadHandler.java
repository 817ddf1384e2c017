/*
 * Receives the upload reply. For message 0 it stores the UploadPictureBean on the picker. An error
 * code of "0" turns the returned icon path into a full URL and passes it to the current activity's
 * js bridge, and any other code shows the server message as a toast.
 */
package hs.csc.com.am.ui.manager.edit.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.tools.AppGlobals;
import hs.csc.com.am.ui.home.activity.ChannelActivity;
import hs.csc.com.am.ui.manager.edit.bean.UploadPictureBean;
import hs.csc.com.am.util.Logger;

/**
 * Description: 图片上传Handler
 */
final class UploadHandler extends Handler {
    final PicturePicker picker;

    UploadHandler(PicturePicker picker) {this.picker = picker;}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // Stored on the picker even when null, which replaces the previous reply.
                picker.pictureBean = (UploadPictureBean) msg.obj;
                if (null != picker.pictureBean && "0".equals(picker.pictureBean.getError())) {
                    String img = picker.pictureBean.getData().getIcon_img();
                    // A path without "http" is treated as relative and gets AppGlobals.imageBaseUrl
                    // put in front.
                    if (!img.contains("http")) img = AppGlobals.imageBaseUrl + img;

                    Logger.init();
                    new StringBuilder("MasterGraphUploadActivity:img=").append(img);
                    Logger.e();

                    ((ChannelActivity) PicturePicker.activity).jsBridge.setJsCallBack(img);
                } else if (null != picker.pictureBean) {
                    Toast.makeText(PicturePicker.activity, picker.pictureBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
