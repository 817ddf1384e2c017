package hs.csc.com.am.ui.mine.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import hs.csc.com.am.R;

/**
 * 对应UpperRecycleAdapter ，ViewHolder布局绑定
 */
public class UpperRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {

    private UpperRecycleAdapter.ViewHolder holder;

    @UiThread
    public UpperRecycleAdapter$ViewHolder_ViewBinding(UpperRecycleAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        holder.tvName = butterknife.a.c_2.a(view, R.id.tv_name, "field 'tvName'",
                TextView.class);
        holder.tvCount = butterknife.a.c_2.a(view, R.id.tv_count, "field 'tvCount'",
                TextView.class);
        holder.tvPass = butterknife.a.c_2.a(view, R.id.tv_pass, "field 'tvPass'",
                TextView.class);
        holder.tvNotPass = butterknife.a.c_2.a(view, R.id.tv_not_pass, "field 'tvNotPass'",
                TextView.class);
        holder.tvPassLv = butterknife.a.c_2.a(view, R.id.tv_pass_lv, "field 'tvPassLv'",
                TextView.class);
        holder.tvPassReward = butterknife.a.c_2.a(view, R.id.tv_pass_reward,
                "field 'tvPassReward'", TextView.class);
        holder.viewLine = butterknife.a.c_2.a(view, R.id.view_line,
                "field 'viewLine'");
    }


}
