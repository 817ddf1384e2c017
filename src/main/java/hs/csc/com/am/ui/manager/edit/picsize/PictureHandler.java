/*
 * Receives the label picture reply (what 110). When its error field is "0" and the data is
 * non-null, the list goes to PictureFragment.showLabelPics; failures and other codes are ignored.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import hs.csc.com.am.ui.manager.edit.bean.LabelPicBean;
import hs.csc.com.am.ui.manager.edit.bean.LabelPicEntity;

import java.util.List;

final class PictureHandler extends  Handler{

    final PictureFragment fragment;

    PictureHandler(final PictureFragment context) {
        this.fragment = context;

    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                LabelPicBean bean = (LabelPicBean) msg.obj;
                if (!TextUtils.isEmpty(bean.getError()) && "0".equals(bean.getError())) {
                    if (bean.getData() != null) {
                        List<LabelPicEntity> picEntities = bean.getData();
                        PictureFragment.showLabelPics(fragment, picEntities);
                    }
                }
                break;
        }
    }

}
