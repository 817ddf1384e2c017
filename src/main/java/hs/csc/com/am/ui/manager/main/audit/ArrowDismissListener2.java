package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class ArrowDismissListener2 implements PopupWindow.OnDismissListener {
  final AllGoodsAuditFragment owner;

  ArrowDismissListener2(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onDismiss() {
    // Runs on every dismissal of the popup it is set on, so nameArrow always returns to the down
    // icon.
    owner.nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
  }
}
