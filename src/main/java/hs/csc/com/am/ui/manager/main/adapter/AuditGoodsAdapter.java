/*
 * Shows goods with their audit results. setItems swaps in a list of DataCouponBean rows and
 * redraws. onCreateViewHolder inflates one row layout and caches its views in a GoodsViewHolder,
 * and onBindViewHolder copies one row's fields into those views. Each row gets an
 * EditGoodsClickListener that reads context and items back from this adapter, so both fields are
 * package-visible and must stay set while rows can be tapped.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;

import java.util.List;

public final class AuditGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Also used by EditGoodsClickListener as the context for its Intent and for starting the
     * activity.
     */
    Context context;
    /**
     * Null until setItems is called; getItemCount then reports zero, so no row is bound against
     * it.
     */
    List<DataCouponBean> items;

    public AuditGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DataCouponBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        DataCouponBean auditBean = items.get(position);
        viewHolder.storeCount.setText("库存:" + auditBean.getStock_num());
        // Appending "" turns the value into text whatever its type; a null value becomes "null".
        viewHolder.erpGoodsId.setText(auditBean.getErp_main_no() + "");
        viewHolder.brandName.setText(auditBean.getBrand_name());
        viewHolder.goodsName.setText(auditBean.getPrd_name());
        viewHolder.auditTime.setText(auditBean.getAudit_time());
        viewHolder.auditRemarks.setText(auditBean.getAudit_message());
        // Maps the audit_status codes "0", "1" and "-1" to display labels. Any other code,
        // including null, leaves the label empty. The "-1" label is the one EditGoodsClickListener
        // checks before it allows editing.
        String status = "";
        if ("0".equals(auditBean.getAudit_status())) {
            status = "审核中";
        } else if ("1".equals(auditBean.getAudit_status())) {
            status = "通过";
        } else if ("-1".equals(auditBean.getAudit_status())) {
            status = "不通过";
        }
        viewHolder.auditStateContent.setText(status);
        // The listener gets the label text rather than the raw code, plus the position as bound.
        // Each rebind of a recycled row replaces the previous listener.
        viewHolder.allLayout.setOnClickListener(new EditGoodsClickListener(this,status,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_audit_goods_list_item, null);
        return new GoodsViewHolder(inflate);
    }

    public final class GoodsViewHolder extends RecyclerView.ViewHolder {
        private TextView auditTime;
        private TextView auditRemarks;
        private TextView auditStateContent;
        private TextView brandName;
        private TextView goodsName;
        private TextView erpGoodsId;
        private TextView storeCount;
        private View     lineRight;
        private View     lineLeft;
        private RelativeLayout allLayout;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            auditTime = (TextView) itemView.findViewById(R.id.tv_audit_time);
            auditRemarks = (TextView) itemView.findViewById(R.id.tv_audit_remarks);
            auditStateContent = (TextView) itemView.findViewById(R.id.tv_audit_state_content);
            brandName =(TextView)itemView.findViewById(R.id.tv_brand_name);
            goodsName =(TextView)itemView.findViewById(R.id.tv_goods_name);
            erpGoodsId =(TextView)itemView.findViewById(R.id.tv_erp_goods_id);
            storeCount = (TextView)itemView.findViewById(R.id.tv_store_count);
            lineRight = itemView.findViewById(R.id.view_line_right);
            lineLeft = itemView.findViewById(R.id.view_line_left);
            allLayout = (RelativeLayout) itemView.findViewById(R.id.rl_all_layout);
        }
    }
}
