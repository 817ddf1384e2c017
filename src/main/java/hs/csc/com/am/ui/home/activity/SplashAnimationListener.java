package hs.csc.com.am.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.animation.Animation;

import app.tools.AppGlobals;

/**
 * Chooses the next screen once the splash animation ends.
 */
final class SplashAnimationListener implements Animation.AnimationListener {
    final StartActivity activity;

    SplashAnimationListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 判断是否有登录信息
        if (!TextUtils.isEmpty(AppGlobals.userId)) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("loginType", "0");
            activity.startActivity(intent);
            // Finishing keeps the splash off the back stack.
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
