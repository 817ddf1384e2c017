/*
 * Binds the seven views of an upper-shelf award row into UpperRecycleAdapter.ViewHolder and clears
 * them on unbind. Text views go through findRequiredViewAsType, which also checks their class. The
 * divider is a plain View, so findRequiredView is enough. After unbind the holder reference is
 * null, and a second call throws.
 */
package hs.csc.com.am.ui.mine.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hs.csc.com.am.R;

/**
 * 对应UpperRecycleAdapter ，ViewHolder布局绑定
 */
public class UpperRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {

    private UpperRecycleAdapter.ViewHolder holder;

    @UiThread
    public UpperRecycleAdapter$ViewHolder_ViewBinding(UpperRecycleAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'",
                TextView.class);
        holder.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'",
                TextView.class);
        holder.tvPass = Utils.findRequiredViewAsType(view, R.id.tv_pass, "field 'tvPass'",
                TextView.class);
        holder.tvNotPass = Utils.findRequiredViewAsType(view, R.id.tv_not_pass, "field 'tvNotPass'",
                TextView.class);
        holder.tvPassLv = Utils.findRequiredViewAsType(view, R.id.tv_pass_lv, "field 'tvPassLv'",
                TextView.class);
        holder.tvPassReward = Utils.findRequiredViewAsType(view, R.id.tv_pass_reward,
                "field 'tvPassReward'", TextView.class);
        // No class check is needed, because the field is declared as View.
        holder.viewLine = Utils.findRequiredView(view, R.id.view_line,
                "field 'viewLine'");
    }

    @Override
    public void unbind() {
        UpperRecycleAdapter.ViewHolder holder = this.holder;
        // The null holder marks an earlier unbind, so repeating the call fails here instead of
        // acting on a released holder.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvName = null;
        holder.tvCount = null;
        holder.tvPass = null;
        holder.tvNotPass = null;
        holder.tvPassLv = null;
        holder.tvPassReward = null;
        holder.viewLine = null;
    }


}
