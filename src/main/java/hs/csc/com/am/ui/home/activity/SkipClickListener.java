/*
 * Ends the splash countdown early on click: clearing waiting stops the CountdownRunnable loop at
 * its next check, and navigation happens at once.
 */
package hs.csc.com.am.ui.home.activity;

import android.view.View;

/**
 * 跳过点击事件监听
 */
final class SkipClickListener implements View.OnClickListener {
    final StartActivity activity;

    SkipClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public final void onClick(View v) {
        // 停止倒计时
        activity.waiting = false;
        activity.goToNextScreen();
    }
}
