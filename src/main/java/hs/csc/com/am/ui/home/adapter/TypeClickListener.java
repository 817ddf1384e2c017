/*
 * Passes a row click to the adapter's current OnTypeClickListener, with the position fixed at bind
 * time; while that listener is null, a click does nothing.
 */
package hs.csc.com.am.ui.home.adapter;

import android.view.View;

final class TypeClickListener implements View.OnClickListener {
    final CustomTypeAdapter adapter;
    final int position;

    TypeClickListener(CustomTypeAdapter customTypeAdapter, int position) {
        adapter = customTypeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
