package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class BrandSelectListener2 implements IntCallback {
  final AllGoodsAuditFragment owner;

  BrandSelectListener2(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onSelect(int position) {
    // position indexes brandsShown as currently filtered. brandId keeps the id as text, e.g. 12
    // becomes "12".
    String name = owner.brandsShown.get(position).getName();
    owner.brandId = "" + owner.brandsShown.get(position).getId();
    owner.nameEdit.setText(name);
    owner.brandPopup.dismiss();
  }
}
