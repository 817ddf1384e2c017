/*
 * Dismiss callback for an AuditListActivity popup. It keeps the activity given at construction and
 * only swaps arrowImage back to the down icon, leaving lists and filters as they are.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class AuditListBrandDismissListener implements PopupWindow.OnDismissListener {

    final AuditListActivity activity;

    AuditListBrandDismissListener(AuditListActivity auditListActivity)
    {
        activity = auditListActivity;
    }

    public final void onDismiss()
    {
        // Turns the filter arrow back to point down however the popup is closed.
        activity.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }

}
