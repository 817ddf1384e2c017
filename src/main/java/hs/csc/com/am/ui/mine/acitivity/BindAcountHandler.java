/*
 * Handles results posted back to BindAcountActivity. Message 110 closes the verification popup
 * when the CommonsBean's error is "0". Message 111 on "0" stores the activity's phone in
 * AppGlobals.aolaiMobile, shows the message and finishes the activity. Any other error value shows
 * the bean's message as a toast.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;

import app.tools.AppGlobals;
import hs.csc.com.am.ui.home.bean.CommonsBean;

/**
 * 获取验证码 回调处理类
 */
final class BindAcountHandler extends Handler {
    final BindAcountActivity activity;

    BindAcountHandler(BindAcountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 110:

                CommonsBean bean = (CommonsBean) msg.obj;
                if (bean.getError().equals("0")) {
                    activity.verificationPopup.dismiss();
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
                break;

            case 111:
                CommonsBean commonsBean = (CommonsBean) msg.obj;
                if (commonsBean.getError().equals("0")) {
                    // The phone is saved before finish, so it outlives this activity.
                    AppGlobals.aolaiMobile = activity.phone;
                    ToastUtils.showShort(commonsBean.getMsg());

                    activity.finish();
                } else {
                    ToastUtils.showShort(commonsBean.getMsg());
                }

                break;
            default:
                break;
        }
    }
}
