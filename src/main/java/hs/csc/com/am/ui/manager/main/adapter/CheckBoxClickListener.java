/*
 * Forwards a tap on an AuditListAdapter row's checkbox to AuditListActivity.updateItemSelection as
 * the bound position plus "1" when checked or "0" when not.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

import hs.csc.com.am.ui.manager.main.activity.AuditListActivity;

final class CheckBoxClickListener implements View.OnClickListener {
    final AuditListAdapter adapter;
    final AuditListAdapter.AuditViewHolder holder;
    final int position;

    CheckBoxClickListener(AuditListAdapter auditListAdapter, AuditListAdapter.AuditViewHolder auditViewHolder, int position) {
        adapter = auditListAdapter;
        holder = auditViewHolder;
        this.position = position;
    }

    /**
     * A CheckBox toggles before its click listener runs, so isChecked gives the new state. The
     * cast fails unless the adapter's context is an AuditListActivity.
     */
    @Override
    public void onClick(View view) {
        ((AuditListActivity)adapter.context).updateItemSelection(
                position, (holder.checkBox.isChecked() ? "1" : "0"));
    }
}
