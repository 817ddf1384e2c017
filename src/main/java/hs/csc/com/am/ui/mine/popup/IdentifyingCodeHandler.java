/*
 * Applies the reply to IdentifyingCodePopup.loadCode, sent with message code 110, to the popup's
 * views and fields.
 */
package hs.csc.com.am.ui.mine.popup;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import hs.csc.com.am.ui.mine.bean.CodeBean;
import hs.csc.com.am.util.BitmapUtil;

final class IdentifyingCodeHandler extends Handler {

    private final IdentifyingCodePopup popup;

    IdentifyingCodeHandler(IdentifyingCodePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                CodeBean bean = (CodeBean) msg.obj;
                // On error "0", the image string is decoded and shown, getData is kept as
                // requestData for onConfirm, and the refresh link is hidden.
                if (bean.getError().equals("0")) {
                    popup.imageData = bean.getImgByte();
                    if (!TextUtils.isEmpty(popup.imageData)) {
                        Bitmap bitmap = BitmapUtil.decodeBase64ToBitmap(popup.imageData);
                        popup.codeImage.setImageBitmap(bitmap);
                    }
                    popup.requestData = bean.getData();
                    popup.refreshView.setVisibility(View.GONE);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(bean.getMsg());
                    popup.refreshView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }
}
