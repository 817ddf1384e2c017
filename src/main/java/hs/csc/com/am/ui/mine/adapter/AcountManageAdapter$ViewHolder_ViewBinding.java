package hs.csc.com.am.ui.mine.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import hs.csc.com.am.R;

/**
 * 对应AcountManageAdapter ，ViewHolder布局绑定
 */
public class AcountManageAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AcountManageAdapter.ViewHolder holder;

    @UiThread
    public AcountManageAdapter$ViewHolder_ViewBinding(AcountManageAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        holder.tvPhone = butterknife.a.c_2.a(view, R.id.tv_phone, "field 'tvPhone'",
                TextView.class);
        holder.tvName = butterknife.a.c_2.a(view, R.id.tv_name,
                "field 'tvName'", TextView.class);
        holder.tvCrateTime = butterknife.a.c_2.a(view, R.id.tv_crate_time,
                "field 'tvCrateTime'", TextView.class);
        holder.ivOperate = butterknife.a.c_2.a(view, R.id.iv_operate,
                "field 'ivOperate'", ImageView.class);
        holder.rlDeleteLayout = butterknife.a.c_2.a(view, R.id.rl_delete_layout,
                "field 'rlDeleteLayout'", RelativeLayout.class);
    }



}
