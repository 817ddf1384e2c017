package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class ArrowDismissListener3 implements PopupWindow.OnDismissListener {
  final AuditListFragment3 owner;

  ArrowDismissListener3(AuditListFragment3 auditListFragment3) {
    this.owner = auditListFragment3;
  }

  @Override
  public final void onDismiss() {
    // Set on searchPopup, so every dismissal turns searchArrow back to the down icon.
    owner.searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
  }
}
