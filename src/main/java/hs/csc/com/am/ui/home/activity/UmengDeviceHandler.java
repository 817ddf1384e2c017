/*
 * Reads message code 111 as an UmengDeviceBean reply for MainActivity, wrapping each step that
 * builds text from AppGlobals.deviceToken, accountName or the reply in Logger.begin and Logger.end
 * calls. Every message first passes through the base Handler.
 */
package hs.csc.com.am.ui.home.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.tools.AppGlobals;
import hs.csc.com.am.ui.home.bean.UmengDeviceBean;
import hs.csc.com.am.util.Logger;

final class UmengDeviceHandler extends Handler {
    final MainActivity activity;

    UmengDeviceHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 111 :
                // obj must be an UmengDeviceBean or null; any other type makes this cast throw.
                UmengDeviceBean umengDeviceBean = (UmengDeviceBean) msg.obj;
                Logger.begin();
                new StringBuilder("0MainActivity    ").append(AppGlobals.deviceToken).append("   ").append(AppGlobals.accountName);
                Logger.end();
                if (null != umengDeviceBean) {
                    // An error of exactly "0" takes the first branch; null, empty or any other
                    // text takes the second.
                    if (!TextUtils.isEmpty(umengDeviceBean.getError()) && "0".equals(umengDeviceBean.getError())) {
                        Logger.begin();
                        new StringBuilder("0MainActivity").append(umengDeviceBean.getMsg()).append(umengDeviceBean.getError());
                        Logger.end();
                    } else {
                        Logger.begin();
                        new StringBuilder("0MainActivity").append(umengDeviceBean.getMsg()).append(umengDeviceBean.getError());
                        Logger.end();
                    }
                    break;
                }
        }
    }
}
