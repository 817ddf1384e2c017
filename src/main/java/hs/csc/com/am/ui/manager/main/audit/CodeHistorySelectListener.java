/*
 * Fills codeEdit with the history entry at the tapped position and moves the cursor to its end; an
 * empty entry skips the cursor step. No search runs and the popup is not dismissed here.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.TextUtils;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class CodeHistorySelectListener implements IntCallback{
    
    final AuditListWithStatusFragment baseFragment;
    
    CodeHistorySelectListener(AuditListWithStatusFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    @Override
    public void onSelect(int position) {
        baseFragment.codeEdit.setText(baseFragment.historyList.get(position));
        if (!TextUtils.isEmpty(baseFragment.historyList.get(position)))
            baseFragment.codeEdit.setSelection(baseFragment.historyList.get(position).length());
    }
}
