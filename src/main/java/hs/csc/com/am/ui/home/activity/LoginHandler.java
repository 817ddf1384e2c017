/*
 * Handles login replies for LoginActivity and reads that activity's gson and accountType. On
 * success it writes the reply and role to "cschsam" and the login flag to PreferenceHelper. It
 * fills the globals through SilentLoginHandler.fillGlobals and then either returns a result or
 * opens MainActivity. In both cases it finishes.
 */
package hs.csc.com.am.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.ui.home.bean.LoginBean;
import hs.csc.com.am.util.PreferenceHelper;

/**
 * Applies the login reply (110) on the login screen: saves it, fills AppGlobals and moves on, or
 * shows the reply's msg.
 */
final class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message code is ignored.
        if (msg.what != 110) return;
        LoginBean loginBean = (LoginBean) msg.obj;
        // Only an error of exactly "0" counts as success. Null, empty or any other code shows msg
        // instead.
        if (!TextUtils.isEmpty(loginBean.getError()) && "0".equals(loginBean.getError())) {
            // The whole reply JSON and the chosen role are written synchronously with commit.
            // StartActivity reads both at the next launch to log in silently.
            activity.getSharedPreferences("cschsam", Context.MODE_PRIVATE).edit().putString("loginData", activity.gson.toJson(loginBean))
                    .putString("accounttype", activity.accountType).commit();
            PreferenceHelper.getInstance(activity).sharedPreferences.edit().putInt("login", 1).commit();
            // Has to run after the reply is checked. On the success path getData() must not be
            // null.
            SilentLoginHandler.fillGlobals(loginBean.getData(), activity.accountType);
            // 网页要求登录时回到网页，否则进主页
            if ("channel_activity".equals(activity.getIntent().getStringExtra("type"))) {
                activity.setResult(Activity.RESULT_OK);
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            activity.finish();
        } else {
            // Shows the server's message and stays on the screen so the user can try again.
            Toast.makeText(activity, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
