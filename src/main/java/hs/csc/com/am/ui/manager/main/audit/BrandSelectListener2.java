package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class BrandSelectListener2 implements IntCallback {
  final BrandPanel owner;

  BrandSelectListener2(BrandPanel brandPanel) {
    this.owner = brandPanel;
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
