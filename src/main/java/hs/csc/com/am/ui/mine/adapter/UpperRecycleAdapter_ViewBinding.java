/*
 * Wires one row's pass and not-pass views to UpperRecycleAdapter.onViewClicked through debouncing
 * listeners, and detaches them on unbind. Each ViewHolder creates its own instance, so every row
 * has separate listeners.
 */
package hs.csc.com.am.ui.mine.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hs.csc.com.am.R;

public class UpperRecycleAdapter_ViewBinding implements Unbinder {

    private UpperRecycleAdapter adapter;
    private View passView;
    private View notPassView;

    @UiThread
    public UpperRecycleAdapter_ViewBinding(UpperRecycleAdapter adapter, View view) {
        this.adapter = adapter;

        passView = Utils.findRequiredView(view, R.id.tv_pass, "method 'onViewClicked'");

        passView.setOnClickListener(new UpperRecycleTvPassListener(this, adapter));
        notPassView = Utils.findRequiredView(view, R.id.tv_not_pass, "method 'onViewClicked'");

        notPassView.setOnClickListener(new UpperRecycleTvNotPassListener(this, adapter));

    }

    @Override
    public void unbind() {
        // adapter also serves as the bound flag, so unbinding twice throws.
        if (adapter == null) throw new IllegalStateException("Bindings already cleared.");
        adapter = null;
        passView.setOnClickListener(null);
        passView = null;
        notPassView.setOnClickListener(null);
        notPassView = null;
    }


}
