/*
 * Lists goods awaiting audit, each row with pass and not-pass buttons, a selection checkbox and a
 * grid of product pictures. setItems replaces the list and redraws. onBindViewHolder fills an
 * AuditViewHolder from one DataCouponBean and attaches listeners that hold this adapter and the
 * bound position. Those listeners read context and items back from this adapter, then either open
 * an audit dialog for the row's pid or report the checkbox state to the hosting AuditListActivity.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;

import java.util.ArrayList;
import java.util.List;

public final class AuditListAdapter extends RecyclerView.Adapter {
    /**
     * Read by the click listeners to open dialogs and, in CheckBoxClickListener, cast to
     * AuditListActivity.
     */
    Context context;
    /**
     * Null until setItems is called; getItemCount treats null as empty.
     */
    List<DataCouponBean> items;

    public AuditListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DataCouponBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        AuditViewHolder viewHolder = (AuditViewHolder) holder;
        DataCouponBean auditBean = items.get(position);
        viewHolder.storeCount.setText("库存:" + auditBean.getStock_num());
        viewHolder.erpGoodsId.setText(auditBean.getErp_main_no() + "");
        viewHolder.brandName.setText(auditBean.getBrand_name() + "");
        viewHolder.goodsName.setText(auditBean.getPrd_name() + "");
        // The checkbox is restored from the bean on every bind, so a recycled row shows this
        // bean's is_select and not the previous row's tick. Only the exact string "1" checks it.
        viewHolder.checkBox.setChecked("1".equals(auditBean.getIs_select()));
        viewHolder.notPass.setOnClickListener(new NotPassClickListener(AuditListAdapter.this, position));
        viewHolder.pass.setOnClickListener(new PassClickListener(AuditListAdapter.this, position));
        // Product image names arrive as one comma-separated string; a null or empty string gives
        // an empty picture list.
        String imagesList = auditBean.getAudit_product_images();
        System.out.println("imagesList:" + imagesList);
        ArrayList<String> images = new ArrayList<>();
        // "a,b," yields [a, b] because split drops trailing empty strings.
        if (!TextUtils.isEmpty(imagesList)){
            String[] split = imagesList.split(",");
            for (int i=0;i<split.length;i++){
                images.add(split[i]);
            }
        }
        // A fresh PicturesAdapter and layout manager are built on every bind, so the nested list
        // never keeps the pictures of the row it showed before it was recycled.
        PicturesAdapter picturesAdapter = new PicturesAdapter(context);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL);
        // This overrides the orientation passed to the constructor, leaving a vertical grid of
        // five spans.
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        viewHolder.picList.setLayoutManager(layoutManager);
        viewHolder.picList.setAdapter(picturesAdapter);
        picturesAdapter.setData(images);
        // The holder is passed so that the listener reads the checkbox state at tap time rather
        // than at bind time.
        viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, viewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_audit_list_item, null);
        return new AuditViewHolder(inflate);
    }

    public final class AuditViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView picList;
        private TextView notPass;
        private TextView pass;
        private TextView brandName;
        private TextView goodsName;
        private TextView erpGoodsId;
        private TextView storeCount;
        private LinearLayout checkboxLayout;
        CheckBox checkBox;
        public AuditViewHolder(View itemView) {
            super(itemView);
            picList = (RecyclerView) itemView.findViewById(R.id.rc_pic_list);
            notPass = (TextView)itemView.findViewById(R.id.tv_not_pass);
            pass =(TextView) itemView.findViewById(R.id.tv_pass);
            brandName = (TextView)itemView.findViewById(R.id.tv_brand_name);
            goodsName = (TextView)itemView.findViewById(R.id.tv_goods_name);
            erpGoodsId = (TextView)itemView.findViewById(R.id.tv_erp_goods_id);
            storeCount = (TextView)itemView.findViewById(R.id.tv_store_count);
            checkboxLayout = (LinearLayout)itemView.findViewById(R.id.ll_audit_cbox);
            checkBox = (CheckBox)itemView.findViewById(R.id.cb_audit_cbox);
        }
    }
}
