/*
 * Puts the picked history entry into codeInput and moves the cursor to its end.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.TextUtils;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

// 历史记录选择
final class FragmentHistoryPickListener implements IntCallback {

    final AuditListFragment4 fragment;

    FragmentHistoryPickListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(int position) {
        fragment.codeInput.setText(fragment.historyList.get(position));
        // The cursor moves only for a non-empty entry. For empty text the caret already sits at
        // the end, position 0.
        if (!TextUtils.isEmpty(fragment.historyList.get(position))) {
            fragment.codeInput.setSelection(fragment.historyList.get(position).length());
        }
    }

}
