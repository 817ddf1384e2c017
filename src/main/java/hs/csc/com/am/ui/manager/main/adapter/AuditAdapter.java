/*
 * Shows flash-sale audit records in a RecyclerView, one row per DataCouponBean in the list passed
 * to setData. setData keeps the caller's list reference and calls notifyDataSetChanged, so every
 * visible row is rebound. onCreateViewHolder inflates a row, AuditViewHolder looks up its views
 * once, and onBindViewHolder then fills those cached views from the bean at the bound position.
 * Rows are read-only: no click handling is set here.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;

import java.util.List;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder receives the base holder type and has to cast it
 * back to AuditViewHolder.
 */
public final class AuditAdapter extends RecyclerView.Adapter {

    public AuditAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is first called, counts as zero rows, so no bind runs and
        // dataList is not read while null.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adpter_goods_kill_list_item, null);
        return new AuditViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuditViewHolder holder1 = (AuditViewHolder) holder;
        // Position ranges over 0..getItemCount()-1 of the list last given to setData.
        DataCouponBean bean = dataList.get(position);
        holder1.storeCountView.setText("库存:" + bean.getStock_num());//库存
        // Concatenating with "" turns the value into a string; a null value shows as the text
        // null.
        holder1.erpGoodsIdView.setText("" + bean.getErp_main_no());//erp商品id
        holder1.brandNameView.setText(bean.getBrand_name());//品牌
        holder1.goodsNameView.setText(bean.getPrd_name());//商品名称
        holder1.aolaiGoPriceView.setText("¥" + bean.getAolai_price());//奥莱价
        holder1.auditTimeView.setText(bean.getAudit_time());//审核时间
        holder1.auditRemarksView.setText(bean.getAudit_message());//审核备注
        holder1.killPriceView.setText("¥" + bean.getMiaosha_price());//秒杀价格
        holder1.killTimeView.setText(bean.getMiaosha_time());//秒杀时间
        // Calling equals on the constant keeps a null status from throwing; null or any code other
        // than the three leaves the label empty, e.g. "1" gives 通过 while "2" gives an empty label.
        String auditState = bean.getAudit_status();//审核状态 0：审核中 -1：不通过 1：通过
        String stateContent = "";
        if ("0".equals(auditState)) {
            stateContent = "审核中";
        } else if ("1".equals(auditState)) {
            stateContent = "通过";
        } else if ("-1".equals(auditState)) {
            stateContent = "不通过";
        }
        holder1.auditStateView.setText(stateContent);
    }

    /**
     * Holds the row's views, found once per inflated row, so binding a recycled row sets text
     * without searching the view tree again.
     */
    public final class AuditViewHolder extends RecyclerView.ViewHolder {
        private TextView auditTimeView;//审核时间
        private TextView auditRemarksView;//审核备注
        private TextView auditStateView;//审核状态
        private TextView killPriceView;//秒杀价
        private TextView killTimeView;//秒杀时间
        private TextView aolaiGoPriceView;//奥莱购价
        private TextView brandNameView;//品牌
        private TextView goodsNameView;//商品
        private TextView erpGoodsIdView;//erp商品id
        private TextView storeCountView;//库存
        private View rightLineView;//右边的线
        private View leftLineView;//左边的线

        public AuditViewHolder(View v) {
            super(v);
            auditTimeView = (TextView) v.findViewById(R.id.tv_audit_time);
            auditRemarksView = (TextView) v.findViewById(R.id.tv_audit_remarks);
            auditStateView = (TextView) v.findViewById(R.id.tv_audit_state_content);
            killPriceView = (TextView) v.findViewById(R.id.tv_goods_kill_price);
            killTimeView = (TextView) v.findViewById(R.id.tv_goods_kill_time);
            aolaiGoPriceView = (TextView) v.findViewById(R.id.tv_aolaigo_price);
            brandNameView = (TextView) v.findViewById(R.id.tv_brand_name);
            goodsNameView = (TextView) v.findViewById(R.id.tv_goods_name);
            erpGoodsIdView = (TextView) v.findViewById(R.id.tv_erp_goods_id);
            storeCountView = (TextView) v.findViewById(R.id.tv_store_count);
            rightLineView=v.findViewById(R.id.view_line_right);
            leftLineView=v.findViewById(R.id.view_line_left);
        }
    }

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Package-private and set through setData; null until the first call.
     */
    List<DataCouponBean> dataList;

    /**
     * Keeps the given list itself, not a copy; notifyDataSetChanged rebinds all rows without item
     * change animations.
     */
    public void setData(List<DataCouponBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
