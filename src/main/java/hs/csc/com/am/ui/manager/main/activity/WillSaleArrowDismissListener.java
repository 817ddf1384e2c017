package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * WillSaleActivity 下拉框关闭后的回调
 */

final class WillSaleArrowDismissListener implements PopupWindow.OnDismissListener {
    /**
     * 持有 WillSaleActivity 的引用
     */
    final WillSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WillSaleActivity 的引用。
     *
     * @param activity WillSaleActivity 的实例对象
     */
    WillSaleArrowDismissListener(WillSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs however the popup closes, so code that dismisses the popup need not reset
     * brandArrow itself.
     */
    @Override
    public final void onDismiss() {
        //被隐藏的时候，改变指示图标
        activity.brandArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
