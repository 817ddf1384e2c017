/*
 * Fragment version of the brand pick: the chosen entry's name fills nameInput, its id goes to
 * brandId as text, and brandPopup closes.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

// 企业名称选择
final class FragmentBrandPickListener implements IntCallback {

    final AuditListFragment4 fragment;

    FragmentBrandPickListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(int position) {
        // The position indexes brandList, which may be filtered, not allBrands.
        String content = fragment.brandList.get(position).getName();
        fragment.brandId = fragment.brandList.get(position).getId() + "";
        fragment.nameInput.setText(content);
        fragment.brandPopup.dismiss();
    }

}
