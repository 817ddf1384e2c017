/*
 * Filters the brand popup as the merchant name is typed. An empty box restores allBrands;
 * otherwise brandList keeps only the brands whose name contains the text. Each change then
 * refreshes brandAdapter, puts the cursor at the end, keeps focus in nameInput and shows
 * brandPopup again.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

final class FragmentNameTextWatcher implements TextWatcher {

    final AuditListFragment4 fragment;

    FragmentNameTextWatcher(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("输入过程中执行该方法", "文字变化");
        if (fragment.nameInput.getText().length() == 0) {
            fragment.brandList.clear();
            fragment.brandList.addAll(fragment.allBrands);
        } else {
            fragment.filteredBrands.clear();
            for (AuditBrandDataBean bean : fragment.allBrands) {
                // Matching is a case-sensitive substring test on the whole text, so typing "ea"
                // keeps "Tea" but not "EAST".
                if (bean.getName().contains(s)) {
                    fragment.filteredBrands.add(bean);
                }
            }
            fragment.brandList.clear();
            fragment.brandList.addAll(fragment.filteredBrands);
        }
        fragment.brandAdapter.setData(fragment.brandList, fragment.brandPopup);
        fragment.nameInput.setSelection(fragment.nameInput.getText().length());
        fragment.nameInput.setFocusable(true);
        fragment.nameInput.setFocusableInTouchMode(true);
        fragment.nameInput.requestFocus();
        // The popup is non-focusable while it is shown, so it does not take focus from nameInput
        // as it appears. It is made focusable again right after.
        fragment.brandPopup.setFocusable(false);
        fragment.brandPopup.show();
        fragment.brandPopup.setFocusable(true);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

}
