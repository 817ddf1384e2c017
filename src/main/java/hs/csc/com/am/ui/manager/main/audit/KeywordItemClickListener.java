/*
 * Puts the picked history entry into codeEdit of AuditListFragment3 and moves the cursor to its
 * end; picking an entry runs no search by itself.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.TextUtils;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class KeywordItemClickListener implements IntCallback {
    final AuditListFragment3 fragment;

    KeywordItemClickListener(AuditListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(int index) {
        fragment.codeEdit.setText(fragment.historyList.get(index));
        // An empty entry skips setSelection and leaves the cursor where setText put it.
        if (!TextUtils.isEmpty(fragment.historyList.get(index))) {
            fragment.codeEdit.setSelection(fragment.historyList.get(index).length());
        }
    }
}
