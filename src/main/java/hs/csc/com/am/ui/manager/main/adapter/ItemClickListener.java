/*
 * Forwards a row tap to the AuditBrandAdapter listener as the position captured at bind time; if
 * no listener is set, the tap is ignored.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final AuditBrandAdapter adapter;
    final int position;

    ItemClickListener(AuditBrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onSelect(position);
        }
    }
}
