/*
 * Puts the history entry at the chosen position into AuditListActivity's codeEditText.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.text.TextUtils;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class AuditListHistorySelectListener implements IntCallback {

    final  AuditListActivity activity;

    AuditListHistorySelectListener(AuditListActivity auditListActivity) {
        activity = auditListActivity;
    }

    @Override
    public final void onSelect(int position)
    {
        // The entry is read from historyList each time it is used, and a position outside the list
        // throws before the text changes.
        activity.codeEditText.setText(activity.historyList.get(position));
        // Moves the cursor to the end of the chosen history entry. This is skipped for empty
        // entries.
        if (!TextUtils.isEmpty(activity.historyList.get(position))) {
            activity.codeEditText.setSelection(activity.historyList.get(position).length());
        }
    }

}
