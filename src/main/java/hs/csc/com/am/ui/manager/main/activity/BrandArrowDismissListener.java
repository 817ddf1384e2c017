/*
 * Keeps the GoodsKillActivity passed at construction and, as a PopupWindow dismiss callback, only
 * changes that activity's arrowImage icon; selection and list state are not touched.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

// 企业选择箭头监听类
final class BrandArrowDismissListener implements PopupWindow.OnDismissListener {

    final GoodsKillActivity activity;

    BrandArrowDismissListener(GoodsKillActivity activity) {
        this.activity = activity;
    }

    /**
     * Whenever the company popup is dismissed, its arrow is put back to point down.
     */
    @Override
    public final void onDismiss() {
        activity.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
