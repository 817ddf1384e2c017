package hs.csc.com.am.ui.manager.main.activity;

import android.text.TextUtils;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class AuditGoodsSelectListener implements IntCallback {

    final  AuditListActivity activity;

    AuditGoodsSelectListener(AuditListActivity auditListActivity) {
        activity = auditListActivity;
    }

    @Override
    public final void onSelect(int position)
    {
        activity.codeEditText.setText((CharSequence)activity.historyList.get(position));
        // Moves the cursor to the end of the chosen history entry. This is skipped for empty
        // entries.
        if (!TextUtils.isEmpty((CharSequence)activity.historyList.get(position))) {
            activity.codeEditText.setSelection(((String)activity.historyList.get(position)).length());
        }
    }

}
