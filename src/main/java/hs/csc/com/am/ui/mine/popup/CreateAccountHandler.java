/*
 * Handles the reply to the add-account request sent by CreateAccountPopup: for message code 110 it
 * reads a CommonsBean and, when its error is "0", notifies the popup's listener and closes the
 * popup.
 */
package hs.csc.com.am.ui.mine.popup;

import android.os.Handler;
import android.os.Message;

import hs.csc.com.am.ui.home.bean.CommonsBean;

final class CreateAccountHandler extends Handler {

    private final CreateAccountPopup popup;

    CreateAccountHandler(CreateAccountPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                CommonsBean bean = (CommonsBean) msg.obj;
                if (bean.getError().equals("0")) {
                    if (popup.listener != null) {
                        popup.listener.onCreated();
                    }
                    popup.dismiss();
                }
                // Runs for success and failure alike, so the server message is always shown.
                com.blankj.utilcode.util.ToastUtils.showShort(bean.getMsg());
                break;
        }

    }
}
