package hs.csc.com.am.ui.manager.main.activity;

import android.view.View;

/**
 * WillSaleActivity 输入框的焦点监听器，根据焦点切换输入框是否可编辑，并隐藏软键盘。
 */

final class WillSaleInputFocusListener implements View.OnFocusChangeListener {
    /**
     * 持有 WillSaleActivity 的引用
     */
    final WillSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WillSaleActivity 的引用。
     *
     * @param activity WillSaleActivity 的实例对象
     */
    WillSaleInputFocusListener(WillSaleActivity activity) {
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
        //获取到焦点后就可以输入了
        if (hasFocus) {
            // The field is editable only while focused. The keyboard is hidden either way, using
            // the list's window token, which belongs to the same activity window.
            activity.codeInput.setFocusable(true);
            activity.codeInput.setFocusableInTouchMode(true);
        } else {
            //没有获取到焦点时禁止输入
            activity.codeInput.setFocusable(false);
            activity.codeInput.setFocusableInTouchMode(false);
        }
        //隐藏软键盘
        activity.inputMethodManager.hideSoftInputFromWindow(activity.goodsRecyclerView.getWindowToken(), 0);
    }
}
