/*
 * Resets the accounting screen's dropdown arrow to its downward icon when its popup window is
 * dismissed, so the arrow points down while the popup is closed.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class AccountingDismissListener implements PopupWindow.OnDismissListener {

    final AccountingActivity activity;

    AccountingDismissListener(AccountingActivity accountingActivity) {
        activity = accountingActivity;
    }

    @Override
    public final void onDismiss()
    {
        activity.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }

}
