/*
 * Data observer that keeps the HeaderFooterAdapter it belongs to; that adapter registers it with
 * the adapter it wraps.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.support.v7.widget.RecyclerView;

final class WrapperDataObserver extends RecyclerView.AdapterDataObserver {
    final HeaderFooterAdapter owner;

    WrapperDataObserver(HeaderFooterAdapter owner) {
        super();
        this.owner = owner;
    }
}
