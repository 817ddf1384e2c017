/*
 * Opens the shared audit dialog in not-pass mode for the tapped AuditListAdapter row, passing that
 * row's pid and marking the audit list as the source.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

import hs.csc.com.am.view.DialogHelper;

final class NotPassClickListener implements View.OnClickListener {

    final AuditListAdapter adapter;
    final int position;

    NotPassClickListener(AuditListAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The row is looked up at tap time, so the adapter's list must still hold this position.
        DialogHelper.getInstance(adapter.context).showAuditDialog(DialogHelper.TYPE_NOT_PASS, adapter.items.get(position).getPid(), DialogHelper.SOURCE_AUDIT_LIST);
    }
}
