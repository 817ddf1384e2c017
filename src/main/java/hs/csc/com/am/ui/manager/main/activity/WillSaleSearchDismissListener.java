/*
 * Holds the WillSaleActivity given at construction and serves as the dismiss callback for its
 * search popup. Each time the popup closes, searchArrow is set back to the down-pointing icon,
 * while history and the code input keep their state.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * WillSaleActivity 搜索下拉框关闭时恢复箭头图标的监听器
 */

final class WillSaleSearchDismissListener implements PopupWindow.OnDismissListener {
    /**
     * 持有 WillSaleActivity 的引用
     */
    final WillSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WillSaleActivity 的引用。
     *
     * @param activity WillSaleActivity 的实例对象
     */
    WillSaleSearchDismissListener(WillSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * 弹出框关闭时执行该方法，恢复下拉框图标的显示
     */
    @Override
    public final void onDismiss() {
        // Only searchArrow is reset here. brandArrow is left alone, and another dismiss listener
        // restores it.
        activity.searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
