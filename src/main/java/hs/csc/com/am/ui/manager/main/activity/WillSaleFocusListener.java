/*
 * Lets WillSaleActivity's brand field brandInput take touch focus only while it already holds
 * focus, and hides the soft keyboard after every focus change. Losing focus clears both focusable
 * flags, so a tap alone cannot bring focus back; WillSaleSearchTextWatcher turns them on again
 * when the text changes.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.view.View;

/**
 * WillSaleActivity 品牌输入框的焦点监听器，根据焦点切换输入框是否可编辑，并隐藏软键盘。
 */

final class WillSaleFocusListener implements View.OnFocusChangeListener {
    /**
     * 持有 WillSaleActivity 的引用
     */
    final WillSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WillSaleActivity 的引用。
     *
     * @param activity WillSaleActivity 的实例对象
     */
    WillSaleFocusListener(WillSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * 焦点改变时会执行该方法
     *
     * @param v        正在处理的View
     * @param hasFocus 代表是否获取到焦点
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // v is never read; the flags always go to brandInput, whichever view reported the change.
        if (hasFocus) {
            activity.brandInput.setFocusable(true);
            activity.brandInput.setFocusableInTouchMode(true);
        } else {
            activity.brandInput.setFocusable(false);
            activity.brandInput.setFocusableInTouchMode(false);
        }
        // The goodsRecyclerView's window token names the window whose keyboard is hidden.
        if (activity.inputMethodManager.isActive()) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.goodsRecyclerView.getWindowToken(), 0);
        }
    }
}
