/*
 * Binds and releases the views of one account row for AcountManageAdapter.ViewHolder. The
 * constructor finds each view by id in the inflated row and stores it in the matching holder
 * field. unbind sets every field back to null, and each binding object can be unbound only once.
 */
package hs.csc.com.am.ui.mine.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hs.csc.com.am.R;

/**
 * 对应AcountManageAdapter ，ViewHolder布局绑定
 */
public class AcountManageAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AcountManageAdapter.ViewHolder holder;

    @UiThread
    public AcountManageAdapter$ViewHolder_ViewBinding(AcountManageAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        // findRequiredViewAsType throws if the id is missing or the view has another class, and
        // names the field in the message.
        holder.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'",
                TextView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name,
                "field 'tvName'", TextView.class);
        holder.tvCrateTime = Utils.findRequiredViewAsType(view, R.id.tv_crate_time,
                "field 'tvCrateTime'", TextView.class);
        holder.ivOperate = Utils.findRequiredViewAsType(view, R.id.iv_operate,
                "field 'ivOperate'", ImageView.class);
        holder.rlDeleteLayout = Utils.findRequiredViewAsType(view, R.id.rl_delete_layout,
                "field 'rlDeleteLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AcountManageAdapter.ViewHolder holder = this.holder;
        // A second unbind throws, because holder is set to null just below.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvPhone = null;
        holder.tvName = null;
        holder.tvCrateTime = null;
        holder.ivOperate = null;
        holder.rlDeleteLayout = null;
    }



}
