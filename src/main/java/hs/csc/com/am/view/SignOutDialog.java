/*
 * Confirming this prompt logs the user out. It clears the saved login data and the login flag in
 * both preference stores, empties the in-memory user globals, finishes the open activities and
 * then starts the login screen.
 */
package hs.csc.com.am.view;

import android.content.Context;
import android.content.Intent;

import app.tools.ActivityStack;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.home.activity.LoginActivity;
import hs.csc.com.am.ui.home.activity.SilentLoginHandler;
import hs.csc.com.am.util.PreferenceHelper;

/**
 * Sign out: clears the saved login and the user globals, closes the open screens, shows login.
 */
public class SignOutDialog extends PromptDialog {

	public SignOutDialog(Context context, int themeResId) {
		super(context, themeResId);
		messageText.setText("确定退出当前账号？");
	}

	@Override
	void onButton(int id) {
		// commit writes synchronously, so the cleared values are on disk before the screens are
		// finished below.
		context.getSharedPreferences("cschsam", 0).edit().putString("loginData", "").commit();
		PreferenceHelper.getInstance(context).sharedPreferences.edit().putInt("login", 0).commit();
		SilentLoginHandler.clearGlobals();
		AppGlobals.roleType = "";
		AppGlobals.unionId = "";
		AppGlobals.isMain = "";
		AppGlobals.aolaiMobile = "";
		// The open activities are finished before LoginActivity is started, so the new login
		// screen is not among those finished.
		ActivityStack.finishOpenActivities();
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
