/*
 * Turns WareHouseActivity's arrowImage back to the down-arrow icon whenever the popup it is
 * registered on is dismissed.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * WareHouseActivity 下拉框关闭时恢复箭头图标的监听器
 */

final class WareHouseArrowDismissListener implements PopupWindow.OnDismissListener {
    /**
     * 持有 WareHouseActivity 的引用
     */
    final WareHouseActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WareHouseActivity 的引用。
     *
     * @param activity WareHouseActivity 的实例对象
     */
    WareHouseArrowDismissListener(WareHouseActivity activity) {
        this.activity = activity;
    }

    /**
     * 弹出框关闭时执行该方法，恢复下拉框图标的显示
     */
    @Override
    public final void onDismiss() {
        // Only the icon changes; the chosen brand, both brand lists and the goods list stay as
        // they are.
        activity.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
