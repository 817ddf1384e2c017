/*
 * Turns the will-sale screen's brand arrow back to its downward icon once its popup window is
 * dismissed.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class WillSaleDismissListener implements PopupWindow.OnDismissListener {

    final WillSaleActivity activity;

    WillSaleDismissListener(WillSaleActivity willSaleActivity) {
        activity = willSaleActivity;
    }

    @Override
    public final void onDismiss()
    {
        activity.brandArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }

}
