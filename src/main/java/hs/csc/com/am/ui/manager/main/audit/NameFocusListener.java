/*
 * Keeps nameEdit focusable only while it holds focus, so once focus leaves, a new tap is needed to
 * edit it again. On every focus change, gained or lost, the keyboard is hidden if the input method
 * is active.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

final class NameFocusListener implements View.OnFocusChangeListener{
    
    final AuditListWithStatusFragment baseFragment;
    
    NameFocusListener(AuditListWithStatusFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            baseFragment.nameEdit.setFocusable(true);
            baseFragment.nameEdit.setFocusableInTouchMode(true);
        } else {
            baseFragment.nameEdit.setFocusable(false);
            baseFragment.nameEdit.setFocusableInTouchMode(false);
        }
        if (baseFragment.inputMethod.isActive())
            baseFragment.inputMethod.hideSoftInputFromWindow(baseFragment.recyclerView.getWindowToken(), 0);
    }
}
