/*
 * Turns searchArrow of an AuditListFragment2 back to the down-arrow image whenever the history
 * popup it is set on is dismissed.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * 下拉箭头的监听
 */
final class FragmentArrowResetListener implements PopupWindow.OnDismissListener {

    final AuditListFragment2 listFragment2;

    FragmentArrowResetListener(AuditListFragment2 auditListFragment2) {
        listFragment2 = auditListFragment2;
    }

    @Override
    public void onDismiss() {
        listFragment2.searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
