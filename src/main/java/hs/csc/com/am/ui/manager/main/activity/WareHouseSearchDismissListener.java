/*
 * Holds the WareHouseActivity given at construction and acts as the dismiss callback for its
 * search dropdown. Whenever that popup closes, searchArrowImage goes back to the down-pointing
 * icon, while the history list and code field keep their state.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * WareHouseActivity 搜索下拉框关闭时恢复箭头图标的监听器
 */

final class WareHouseSearchDismissListener implements PopupWindow.OnDismissListener {
    /**
     * 持有 WareHouseActivity 的引用
     */
    final WareHouseActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WareHouseActivity 的引用。
     *
     * @param activity WareHouseActivity 的实例对象
     */
    WareHouseSearchDismissListener(WareHouseActivity activity) {
        this.activity = activity;
    }

    /**
     * 弹出框关闭时执行该方法，恢复下拉框图标的显示
     */
    @Override
    public final void onDismiss() {
        // Only searchArrowImage is reset here. arrowImage is left alone; other dismiss listeners
        // restore that one.
        activity.searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
