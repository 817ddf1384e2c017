/*
 * When the popup closes, the history arrow icon switches back to its down-pointing image.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

// 搜索框箭头监听类
final class SearchArrowDismissListener implements PopupWindow.OnDismissListener {

    final GoodsKillActivity activity;

    SearchArrowDismissListener(GoodsKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // Every path that dismisses the popup resets the arrow here.
        activity.historyArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
