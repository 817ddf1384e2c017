package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * Resets searchArrowImage to the down icon whenever the search popup closes, by any path.
 */
final class OnSaleSearchDismissListener implements PopupWindow.OnDismissListener
{
    final OnSaleActivity activity;
    OnSaleSearchDismissListener(OnSaleActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onDismiss()
    {
        activity.searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
