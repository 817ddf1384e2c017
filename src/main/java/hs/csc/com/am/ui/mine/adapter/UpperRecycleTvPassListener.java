/*
 * Forwards a tap on a row's pass view to UpperRecycleAdapter.onViewClicked, through ButterKnife's
 * DebouncingOnClickListener, which drops a repeat click arriving before the first is handled.
 */
package hs.csc.com.am.ui.mine.adapter;

import android.view.View;

final class UpperRecycleTvPassListener extends butterknife.internal.DebouncingOnClickListener {
    final UpperRecycleAdapter_ViewBinding binding;
    final UpperRecycleAdapter adapter;

    UpperRecycleTvPassListener(UpperRecycleAdapter_ViewBinding binding, UpperRecycleAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void doClick(View view) {
        adapter.onViewClicked(view);
    }
}
