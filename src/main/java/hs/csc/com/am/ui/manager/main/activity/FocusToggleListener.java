/*
 * Makes codeEdit focusable only while it holds focus, and hides the soft keyboard on every focus
 * change, whether focus is gained or lost.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.view.View;

// 调起键盘使搜索框拥有与不拥有焦点的之间切换
final class FocusToggleListener implements View.OnFocusChangeListener {

    final GoodsKillActivity activity;

    FocusToggleListener(GoodsKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is hidden below in both branches, so gaining focus does not leave it open
        // either.
        if (hasFocus) {
            activity.codeEdit.setFocusable(true);
            activity.codeEdit.setFocusableInTouchMode(true);
        } else {
            activity.codeEdit.setFocusable(false);
            activity.codeEdit.setFocusableInTouchMode(false);
        }
        // 隐藏软键盘
        activity.inputMethodManager.hideSoftInputFromWindow(activity.recyclerView.getWindowToken(), 0);

    }
}
