/*
 * Resets arrowImage to its pointing-down icon when the popup this listener is registered on
 * closes.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class OnSaleDismissListener implements PopupWindow.OnDismissListener
{
    final OnSaleActivity activity;
    OnSaleDismissListener(OnSaleActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onDismiss()
    {
        activity.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
