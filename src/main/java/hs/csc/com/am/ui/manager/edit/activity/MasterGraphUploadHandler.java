/*
 * Applies two server replies to the master graph screen: picture info (what 110) and a single
 * upload result (what 0). Successful picture info is stored on the activity and shown, and in
 * every 110 case the color adapter and picture area are refreshed afterwards. A successful upload
 * writes the returned image URL into slot pickCount of the selected color, then redraws.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.edit.bean.PicBean;
import hs.csc.com.am.ui.manager.edit.bean.UploadPictureBean;
import hs.csc.com.am.util.Logger;

final class MasterGraphUploadHandler extends  Handler{

    final MasterGraphUploadActivity activity;

    MasterGraphUploadHandler(final MasterGraphUploadActivity context) {
        this.activity = context;

    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                PicBean picInfo = (PicBean) msg.obj;

                if (!TextUtils.isEmpty(picInfo.getError()) && "0".equals(picInfo.getError())) {
                    if (picInfo.getData() != null) {
                        activity.picEntity = picInfo.getData();
                        activity.showPicEntity(activity.picEntity);
                    }
                }
                // This runs even when the reply failed or had no data, so the color list is
                // redrawn with its current contents either way.
                activity.adapter.setColors(activity.colorPicBeans);
                activity.showColorPictures(activity.colorPicBeans);
                break;
            case 0:
                UploadPictureBean uploadBean = (UploadPictureBean) msg.obj;
                if (uploadBean != null && "0".equals(uploadBean.getError())) {
                    String img = uploadBean.getData().getIcon_img();
                    // Relative paths get the global image base URL in front, so "a/b.jpg" becomes
                    // imageBaseUrl + "a/b.jpg". Any value containing "http" is kept as is.
                    if (!img.contains("http")) {
                        img = AppGlobals.imageBaseUrl + img;
                    }
                    Logger.enter();
                    new StringBuilder("MasterGraphUploadActivity:img=").append(img);
                    Logger.exit();
                    // selectedIndex and pickCount must point to an existing color and slot; the
                    // add-picture click makes sure slot 0 exists.
                    activity.colorPicBeans.get(activity.selectedIndex).getAllPiclist().get(activity.pickCount).setPic_url(img);
                    activity.showColorPictures(activity.colorPicBeans);
                } else if (uploadBean != null) {
                    Toast.makeText(activity, uploadBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
