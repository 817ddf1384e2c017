/*
 * Shows upper-shelf award rows in a RecyclerView, each with a user name, three counts, a
 * percentage and a money value. The activity supplies the rows through setDataList. Each
 * ViewHolder binds its views with ButterKnife and attaches an UpperRecycleAdapter_ViewBinding. Its
 * listeners send taps on the pass and not-pass views to onViewClicked, which opens
 * AuditGoodsListActivity.
 */
package hs.csc.com.am.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hs.csc.com.am.R;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.main.activity.AuditGoodsListActivity;
import hs.csc.com.am.ui.mine.bean.UpperShelfAwardDataBean;

import java.util.ArrayList;

/**
 * 上架奖励列表 recycleview adapter
 */
public class UpperRecycleAdapter extends RecyclerView.Adapter {

    /**
     * The list starts empty so getItemCount works before data arrives.
     */
    private ArrayList<UpperShelfAwardDataBean> items = new ArrayList<>();

    Context context;

    public UpperRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * The reference is replaced rather than copied, so the adapter shares the caller's list;
     * notifyDataSetChanged then redraws all rows.
     */
    public final void setDataList(ArrayList<UpperShelfAwardDataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        final UpperShelfAwardDataBean dataBean = items.get(position);

        // When isMain is "1", the name shows and the divider appears only under the last row.
        // Otherwise both are hidden. Each branch sets both views because holders are recycled.
        if ("1".equals(AppGlobals.isMain)) {
            if (position == items.size() - 1) {
                holder.viewLine.setVisibility(View.VISIBLE);

            } else
                holder.viewLine.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.GONE);
        }

        // Each count is joined with "" to pass a String, because setText with an int is read as a
        // resource id.
        holder.tvName.setText(dataBean.getUser_name());
        holder.tvCount.setText(dataBean.getShangjia_num() + "");
        holder.tvPass.setText(dataBean.getTonggou_num() + "");
        holder.tvNotPass.setText(dataBean.getButonggou_num() + "");
        // The int cast drops any fraction, so a rate of 66.7 shows as "66%".
        holder.tvPassLv.setText((int) dataBean.getTonggou_lv() + "%");
        holder.tvPassReward.setText((int) dataBean.getCommission_money() + "");


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's layout params without adding
        // the view to the parent here.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.activity_upper_shelf_award_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_pass)
        TextView tvPass;
        @BindView(R.id.tv_not_pass)
        TextView tvNotPass;
        @BindView(R.id.tv_pass_lv)
        TextView tvPassLv;
        @BindView(R.id.tv_pass_reward)
        TextView tvPassReward;
        @BindView(R.id.view_line)
        View viewLine;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The adapter's @OnClick on tv_pass / tv_not_pass, bound per row.
            new UpperRecycleAdapter_ViewBinding(UpperRecycleAdapter.this, view);

        }
    }


    @OnClick({
            R.id.tv_not_pass,
            R.id.tv_pass
    })
    public void onViewClicked(View view) {
        Intent intent = null;
        // Both ids open the same AuditGoodsListActivity with no extras, so the opened screen is
        // not told which view was tapped.
        switch (view.getId()) {
            case R.id.tv_not_pass:
                intent = new Intent(context, AuditGoodsListActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_pass:
                intent = new Intent(context, AuditGoodsListActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
