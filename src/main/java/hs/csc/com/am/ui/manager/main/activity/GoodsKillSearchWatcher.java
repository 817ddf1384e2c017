/*
 * Rebuilds the brand dropdown on every edit of nameEdit. An empty field restores the full set;
 * otherwise only brands whose name contains the typed text are kept. The popup is then reshown
 * with the result while nameEdit keeps focus and its cursor.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

import java.util.Iterator;

/**
 * Filters brands for the name field. allBrands is the full source, filteredBrands collects matches,
 * and brandList is what the popup shows.
 */
final class GoodsKillSearchWatcher implements TextWatcher
{
    final GoodsKillActivity activity;
    GoodsKillSearchWatcher(GoodsKillActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void afterTextChanged(Editable s){}
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after){}
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Log.e("\u8F93\u5165\u8FC7\u7A0B\u4E2D\u6267\u884C\u8BE5\u65B9\u6CD5", "\u6587\u5B57\u53D8\u5316");
        // A length of 0 means the field was cleared, so the popup lists every brand again.
        if(activity.nameEdit.getText().length() == 0)
        {
            activity.brandList.clear();
            activity.brandList.addAll(activity.allBrands);
        } else
        {
            // filteredBrands is cleared first so matches from the previous edit do not carry over.
            activity.filteredBrands.clear();
            for(Iterator iterator = activity.allBrands.iterator(); iterator.hasNext();)
            {
                AuditBrandDataBean brand = (AuditBrandDataBean)iterator.next();
                // String.contains is a case-sensitive substring test. For example, typing "ab"
                // keeps "Tabc" but drops "ABc".
                if(brand.getName().contains(s))
                    activity.filteredBrands.add(brand);
            }

            activity.brandList.clear();
            activity.brandList.addAll(activity.filteredBrands);
        }
        // The adapter gets brandList only after it has been refilled, so it holds just the current
        // matches.
        activity.popupAdapter.setData(activity.brandList, activity.popupWindow);
        // The cursor goes to the end and nameEdit takes focus again, so typing carries on after
        // the popup appears.
        activity.nameEdit.setSelection(activity.nameEdit.getText().length());
        activity.nameEdit.setFocusable(true);
        activity.nameEdit.setFocusableInTouchMode(true);
        activity.nameEdit.requestFocus();
        // Focusable is switched off only while show() runs and back on afterwards, so nameEdit
        // stays the focused view as the popup opens.
        activity.popupWindow.setFocusable(false);
        activity.popupWindow.show();
        activity.popupWindow.setFocusable(true);
    }
}
