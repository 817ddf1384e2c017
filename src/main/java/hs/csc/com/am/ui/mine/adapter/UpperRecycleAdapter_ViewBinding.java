package hs.csc.com.am.ui.mine.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import hs.csc.com.am.R;

public class UpperRecycleAdapter_ViewBinding implements Unbinder {

    private UpperRecycleAdapter adapter;
    private View passView;
    private View notPassView;

    @UiThread
    public UpperRecycleAdapter_ViewBinding(UpperRecycleAdapter adapter, View view) {
        this.adapter = adapter;

        passView = butterknife.a.c_2.a(view, R.id.tv_pass, "method 'onViewClicked'");

        passView.setOnClickListener(new UpperRecycleTvPassListener(this, adapter));
        notPassView = butterknife.a.c_2.a(view, R.id.tv_not_pass, "method 'onViewClicked'");

        notPassView.setOnClickListener(new UpperRecycleTvNotPassListener(this, adapter));

    }


}
