/*
 * Narrows the on-sale brand dropdown as text changes in nameEdit. Until hasBarName is true, every
 * edit, including setText calls, leaves the list and popup alone. After filtering, brandList holds
 * the result, spinnerAdapter receives it, and spinnerPopup is reshown while nameEdit keeps focus
 * and its cursor at the end.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filters brand names in the popup as nameEdit changes, but only once hasBarName is set.
 * allBrands is the full source, and filteredBrands collects matches.
 */
final class OnSaleBrandSearchWatcher implements TextWatcher
{
    final OnSaleActivity activity;
    OnSaleBrandSearchWatcher(OnSaleActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void afterTextChanged(Editable s)
    {
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // OnSaleHandler sets hasBarName only while loading at least one brand, so edits made
        // before that point do nothing here.
        if(activity.hasBarName)
        {
            // An empty field puts every brand from allBrands back into brandList.
            if(activity.nameEdit.getText().length() == 0)
            {
                activity.brandList.clear();
                activity.brandList.addAll(activity.allBrands);
            } else
            {
                // filteredBrands is emptied first so only matches for the current text remain.
                activity.filteredBrands.clear();
                for(Iterator iterator = activity.allBrands.iterator(); iterator.hasNext();)
                {
                    // Each brand is added at most once, on its first match.
                    AuditBrandDataBean brand = (AuditBrandDataBean)iterator.next();
                    // the typed text is matched literally, ignoring case
                    Matcher matcher = Pattern.compile(Pattern.quote(s.toString()), Pattern.CASE_INSENSITIVE).matcher(brand.getName());
                    // For example, typing "sk" finds both "Sky" and "ASK". Typing "a.b" finds only
                    // names holding those exact three characters, not "axb".
                    if(matcher.find())
                        activity.filteredBrands.add(brand);
                }

                activity.brandList.clear();
                activity.brandList.addAll(activity.filteredBrands);
            }
            // The adapter gets the same brandList instance that was just refilled, together with
            // the popup it should drive.
            activity.spinnerAdapter.setData(activity.brandList, activity.spinnerPopup);
            activity.nameEdit.setSelection(activity.nameEdit.getText().length());
            activity.nameEdit.setFocusable(true);
            activity.nameEdit.setFocusableInTouchMode(true);
            activity.nameEdit.requestFocus();
            // Focus is switched off on the popup only while show() runs, so nameEdit stays focused
            // and typing goes on uninterrupted.
            activity.spinnerPopup.setFocusable(false);
            activity.spinnerPopup.show();
            activity.spinnerPopup.setFocusable(true);
        }
    }
}
