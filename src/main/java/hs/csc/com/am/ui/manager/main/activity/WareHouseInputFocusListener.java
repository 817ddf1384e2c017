package hs.csc.com.am.ui.manager.main.activity;

import android.view.View;

/**
 * WareHouseActivity 输入框的焦点监听器，根据焦点切换输入框是否可编辑，并隐藏软键盘。
 */

final class WareHouseInputFocusListener implements View.OnFocusChangeListener {
    /**
     * 持有 WareHouseActivity 的引用
     */
    final WareHouseActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WareHouseActivity 的引用。
     *
     * @param activity WareHouseActivity 的实例对象
     */
    WareHouseInputFocusListener(WareHouseActivity activity) {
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
            activity.codeEdit.setFocusable(true);
            activity.codeEdit.setFocusableInTouchMode(true);
        } else {
            //没有获取到焦点时禁止输入
            activity.codeEdit.setFocusable(false);
            activity.codeEdit.setFocusableInTouchMode(false);
        }
        //隐藏软键盘
        activity.inputMethodManager.hideSoftInputFromWindow(activity.recyclerView.getWindowToken(), 0);
    }
}
