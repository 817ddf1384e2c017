/*
 * Live brand filter for AuditListFragment3: each change to nameEdit rebuilds brandsShown from
 * allBrands, using all of them when the field is empty or only those whose name contains the typed
 * text, then gives that list to brandAdapter and shows the brand popup again.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

final class SearchTextWatcher implements TextWatcher {
    final AuditListFragment3 fragment;

    SearchTextWatcher(AuditListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 输入文字改变的时候执行
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("输入过程中执行该方法", "文字变化");
        if (fragment.nameEdit.getText().length() == 0) {
            fragment.brandsShown.clear();
            fragment.brandsShown.addAll(fragment.allBrands);
        } else {
            // filteredBrands is rebuilt from scratch on each change, so no earlier match carries
            // over.
            fragment.filteredBrands.clear();
            for (AuditBrandDataBean bean : fragment.allBrands) {
                // This is a case-sensitive substring test: typing "ab" keeps "Cab" but not "CAB".
                if (bean.getName().contains(s)) {
                    fragment.filteredBrands.add(bean);
                }
            }
            fragment.brandsShown.clear();
            fragment.brandsShown.addAll(fragment.filteredBrands);
        }
        fragment.brandAdapter.setData(fragment.brandsShown, fragment.brandPopup);
        // Moves the cursor to the end and gives nameEdit focus again, so typing continues in the
        // field while the popup shows.
        fragment.nameEdit.setSelection(fragment.nameEdit.getText().length());
        fragment.nameEdit.setFocusable(true);
        fragment.nameEdit.setFocusableInTouchMode(true);
        fragment.nameEdit.requestFocus();

        // Focusability is switched off only around show, then turned back on. The order keeps
        // the popup from taking focus away from nameEdit as it opens.
        fragment.brandPopup.setFocusable(false);
        fragment.brandPopup.show();
        fragment.brandPopup.setFocusable(true);
    }
}
