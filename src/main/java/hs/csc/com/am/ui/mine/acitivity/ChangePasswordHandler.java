/*
 * Shows the result of a password change posted as message 110 with a LoginBean. The bean's message
 * is toasted in both branches, and an error value of "0" also clears the old, new and confirm
 * fields.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.ui.home.bean.LoginBean;

/**
 * 登陆之后用户修改密码页面 网络请求 处理类
 */
final class ChangePasswordHandler extends Handler {
    final ChangePasswordActivity activity;

    ChangePasswordHandler(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                LoginBean loginBean = (LoginBean) msg.obj;
                if (!TextUtils.isEmpty(loginBean.getError()) && "0".equals(loginBean.getError())) {
                    Toast.makeText(activity, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                    // The fields are cleared only on "0", so a failed attempt keeps what was
                    // typed.
                    activity.oldPasswordEdit.setText("");
                    activity.newPasswordEdit.setText("");
                    activity.confirmPasswordEdit.setText("");
                } else {
                    Toast.makeText(activity, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;

        }
    }


}
