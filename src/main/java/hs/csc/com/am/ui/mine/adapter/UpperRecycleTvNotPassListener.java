package hs.csc.com.am.ui.mine.adapter;

import android.view.View;

final class UpperRecycleTvNotPassListener extends butterknife.a.a_2 {
    final UpperRecycleAdapter_ViewBinding binding;
    final UpperRecycleAdapter adapter;

    UpperRecycleTvNotPassListener(UpperRecycleAdapter_ViewBinding binding, UpperRecycleAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void a(View view) {
        adapter.onViewClicked(view);
    }
}
