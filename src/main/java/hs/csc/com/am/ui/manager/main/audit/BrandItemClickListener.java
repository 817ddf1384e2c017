/*
 * When a brand is picked in the popup of AuditListFragment3, copies that item's name into nameEdit
 * and its id, as text, into brandId, then closes the popup.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class BrandItemClickListener implements IntCallback {
    final AuditListFragment3 fragment;

    BrandItemClickListener(AuditListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(int index) {
        // The index refers to brandsShown, the list the popup currently shows, whether filtered or
        // full.
        String brandName = fragment.brandsShown.get(index).getName();
        fragment.brandId = fragment.brandsShown.get(index).getId() + "";
        fragment.nameEdit.setText(brandName);
        fragment.brandPopup.dismiss();
    }
}
