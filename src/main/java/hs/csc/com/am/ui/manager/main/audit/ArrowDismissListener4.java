/*
 * Resets nameArrow of the owning AuditListFragment3 to the down icon each time the popup it is
 * attached to closes; the fragment attaches it to brandPopup.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class ArrowDismissListener4 implements PopupWindow.OnDismissListener {
  final AuditListFragment3 owner;

  ArrowDismissListener4(AuditListFragment3 auditListFragment3) {
    this.owner = auditListFragment3;
  }

  @Override
  public final void onDismiss() {
    owner.nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
  }
}
