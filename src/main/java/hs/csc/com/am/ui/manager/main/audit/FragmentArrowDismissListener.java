/*
 * Turns nameArrow of an AuditListFragment2 back to the down-arrow image whenever the brand popup
 * it is set on is dismissed.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * 下拉箭头的监听
 */
final class FragmentArrowDismissListener implements PopupWindow.OnDismissListener {

    final AuditListFragment2 listFragment2;

    FragmentArrowDismissListener(AuditListFragment2 auditListFragment2) {
        listFragment2 = auditListFragment2;
    }

    @Override
    public void onDismiss() {
        listFragment2.nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
