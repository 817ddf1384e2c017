/*
 * Keeps codeEdit focusable only while it holds focus, so once focus leaves, a new tap is needed to
 * edit it again. On every focus change, gained or lost, the keyboard is hidden if the input method
 * is active.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

final class CodeFocusListener implements View.OnFocusChangeListener{
    
    final AuditListWithStatusFragment baseFragment;
    
    CodeFocusListener(AuditListWithStatusFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            baseFragment.codeEdit.setFocusable(true);
            baseFragment.codeEdit.setFocusableInTouchMode(true);
        } else {
            baseFragment.codeEdit.setFocusable(false);
            baseFragment.codeEdit.setFocusableInTouchMode(false);
        }
        //当输入法已经现实的时候，才去隐藏输入法
        if (baseFragment.inputMethod.isActive())
            baseFragment.inputMethod.hideSoftInputFromWindow(baseFragment.recyclerView.getWindowToken(), 0);
    }
}
