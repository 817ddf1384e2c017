/*
 * Only the end of the splash animation matters here: it clears waiting so the countdown loop
 * exits, then moves on; start and repeat events are ignored.
 */
package hs.csc.com.am.ui.home.activity;

import android.view.animation.Animation;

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
        // 动画结束，与倒计时结束、跳过同走 goToNextScreen，只跳转一次
        activity.waiting = false;
        activity.goToNextScreen();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
