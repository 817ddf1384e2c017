/*
 * Dismiss callback for an AuditListActivity popup. It holds the activity and only resets
 * searchArrowImage; arrowImage is restored by AuditListBrandDismissListener instead.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class AuditListHistoryDismissListener implements PopupWindow.OnDismissListener {

    final AuditListActivity activity;

    AuditListHistoryDismissListener(AuditListActivity auditListActivity)
    {
        activity = auditListActivity;
    }

    public final void onDismiss()
    {
        // Turns the search arrow back to point down however the popup is closed.
        activity.searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }

}
