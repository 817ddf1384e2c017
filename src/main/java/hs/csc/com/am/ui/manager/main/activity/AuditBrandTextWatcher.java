/*
 * Filters the brand dropdown as the user types into the name field. Each change rebuilds brandList
 * from allBrands. When the field is empty the whole list is restored; otherwise only brands whose
 * name contains the typed text are kept. The result goes to the spinner adapter and the popup is
 * shown again.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

final class AuditBrandTextWatcher implements TextWatcher {

    final AuditListActivity activity;

    AuditBrandTextWatcher(AuditListActivity auditListActivity)
    {
        activity = auditListActivity;
    }

    public final void afterTextChanged(Editable editable) {}

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
        Log.e("输入过程中执行该方法", "文字变化");
        if (activity.nameEditText.getText().length() == 0)
        {
            activity.brandList.clear();
            activity.brandList.addAll(activity.allBrands);
        }
        else
        {
            // Filtering always starts from allBrands, so deleting characters widens the
            // result again.
            activity.filteredBrands.clear();
            for (AuditBrandDataBean dataBean: activity.allBrands)
            {
                // contains is a case-sensitive substring match, so typing "ab" keeps a brand named
                // "Fabric" but not "ABC".
                if ( dataBean.getName().contains(text)) {
                    activity.filteredBrands.add(dataBean);
                }
            }


            activity.brandList.clear();
            activity.brandList.addAll(activity.filteredBrands);
        }

        activity.spinnerAdapter.setData(activity.brandList, activity.spinnerPopup);
        // The cursor goes to the end of the text and the field is made focusable and focused again
        // before the popup is shown, so typing continues after the last character.
        activity.nameEditText.setSelection(activity.nameEditText.getText().length());
        activity.nameEditText.setFocusable(true);
        activity.nameEditText.setFocusableInTouchMode(true);
        activity.nameEditText.requestFocus();
        // Refresh the popup without letting it take focus away from the input field
        activity.spinnerPopup.setFocusable(false);
        activity.spinnerPopup.show();
        activity.spinnerPopup.setFocusable(true);
    }

}
