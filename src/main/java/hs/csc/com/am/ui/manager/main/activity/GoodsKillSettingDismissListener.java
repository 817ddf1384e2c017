/*
 * Resets arrowImage to its pointing-down icon when the popup this listener is registered on
 * closes, so the arrow matches the closed state.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class GoodsKillSettingDismissListener implements PopupWindow.OnDismissListener
{
    final GoodsKillSettingActivity activity;
    GoodsKillSettingDismissListener(GoodsKillSettingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onDismiss()
    {
        activity.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
