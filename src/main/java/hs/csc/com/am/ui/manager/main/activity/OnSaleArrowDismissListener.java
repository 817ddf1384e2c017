package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * OnSaleActivity 下拉框关闭后的回调
 */

final class OnSaleArrowDismissListener implements PopupWindow.OnDismissListener {
    /**
     * 持有 OnSaleActivity 的引用
     */
    final OnSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 OnSaleActivity 的引用。
     *
     * @param activity OnSaleActivity 的实例对象
     */
    OnSaleArrowDismissListener(OnSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs however the popup closes, so code that dismisses the popup need not reset the
     * arrow itself.
     */
    @Override
    public final void onDismiss() {
        //被隐藏的时候，改变指示图标
        activity.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
