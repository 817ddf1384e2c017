/*
 * Handles the silent login reply from StartActivity. It also holds the two static helpers that
 * copy a login reply into AppGlobals or empty those fields again, and both login paths use them.
 */
package hs.csc.com.am.ui.home.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.tools.AppGlobals;
import hs.csc.com.am.ui.home.bean.LoginBean;

/**
 * Applies the login reply for message 110. It saves the reply on success and clears the saved
 * login otherwise.
 */
public final class SilentLoginHandler extends Handler {
    /**
     * Supplies gson, accountType and setSP. They are read when the message arrives, not when the
     * handler is built.
     */
    final StartActivity activity;

    SilentLoginHandler(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only case 110 does anything. Any other code falls through the switch untouched.
        switch (msg.what) {
            case 110 :
                // msg.obj must be a non-null LoginBean, since it is dereferenced straight away.
                LoginBean loginBean = (LoginBean) msg.obj;
                // Only an error code of exactly "0" counts as success. Null, empty or any other
                // code takes the clearing path.
                if (!TextUtils.isEmpty(loginBean.getError()) && "0".equals(loginBean.getError())) {
                    //登录成功 保存登录信息
                    AppGlobals.isLogin = "1";
                    // The whole reply is stored as JSON under loginData before the globals are
                    // filled.
                    activity.setSP(activity, "loginData", activity.gson.toJson(loginBean));
                    // Passed as a Boolean, so setSP stores it with putBoolean rather than as the
                    // text "false".
                    activity.setSP(activity, "isFirstInstall", Boolean.valueOf(false));

                    // accountType is the role StartActivity read from "accounttype", with "0" as
                    // the default. It becomes loginRole.
                    fillGlobals(loginBean.getData(), activity.accountType);
                } else {
                    // 清除SharedPreferences登录数据
                    activity.setSP(activity, "loginData", "");
                    // An emptied userId makes goToNextScreen send the next start to
                    // LoginActivity.
                    clearGlobals();
                }
        }
    }

    /**
     * Empties the AppGlobals user fields that fillGlobals sets, all but roleType, aolaiMobile
     * and isMain. SignOutDialog uses it too.
     */
    public static void clearGlobals() {
        // Set to "" rather than null, so TextUtils.isEmpty checks treat the user as logged out and
        // concatenations never show "null".
        AppGlobals.userId = "";
        AppGlobals.shoppeId = "";
        AppGlobals.shoppeName = "";
        AppGlobals.projectCode = "";
        AppGlobals.projectName = "";
        AppGlobals.accountName = "";
        AppGlobals.managerName = "";
        AppGlobals.managerPhone = "";
        AppGlobals.brands = "";
        // "0" is the value RequestParams then sends as is_login.
        AppGlobals.isLogin = "0";
        AppGlobals.accountType = "";
        AppGlobals.loginRole = "";
    }

    /**
     * Fills the AppGlobals user fields from a successful login reply. LoginActivity's handler
     * uses it too.
     */
    static void fillGlobals(LoginBean.LoginEntity loginEntity, String accountType) {
        // getData() must not be null on the success path.
        // Concatenating with "" turns the int id into text, so 42 becomes "42".
        AppGlobals.userId = "" + loginEntity.getId();
        // These fields are copied as returned. A missing value stays null, unlike the fields built
        // with "" +, which become "null".
        AppGlobals.shoppeId = loginEntity.getShoppe_id();
        AppGlobals.shoppeName = loginEntity.getShoppe_name();
        AppGlobals.projectCode = loginEntity.getProject_code();
        AppGlobals.projectName = loginEntity.getProject_name();
        AppGlobals.accountName = loginEntity.getAccount_name();
        AppGlobals.managerName = loginEntity.getManager_name();
        AppGlobals.managerPhone = loginEntity.getManager_phone();
        AppGlobals.brands = loginEntity.getBrands();
        // Set here as well, so the LoginHandler path also marks the user as logged in.
        AppGlobals.isLogin = "1";
        // Built with "" +, so roleType is always a non-null string.
        AppGlobals.roleType = "" + loginEntity.getRole_type();
        // account_type is a String, so a null value becomes the text "null".
        AppGlobals.accountType = "" + loginEntity.getAccount_type();
        // loginRole is the role chosen at login, not a value from the reply.
        AppGlobals.loginRole = accountType;
        // bound shop-user phone ("null" when unbound) and the main-account flag
        AppGlobals.aolaiMobile = "" + loginEntity.getAolai_mobile();
        // Both of these are built with "" +, so a missing value becomes the text "null" rather
        // than null.
        AppGlobals.isMain = "" + loginEntity.getIs_main();
    }
}
