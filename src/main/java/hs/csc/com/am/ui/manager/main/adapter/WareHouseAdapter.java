/*
 * RecyclerView adapter for warehouse product rows. Each bind fills the text fields from a
 * VmlistEntity and sets the edit button's label and its WareHouseClickListener from the product
 * status. Brand name and id come from setBrandInfo, but setData also overwrites brandId, so the
 * order of those two calls decides which id the click listener forwards.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean;

import java.util.List;

/**
 * 仓库商品适配器
 */
public final class WareHouseAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible because WareHouseClickListener reads it when building intents.
     */
    String       brandId;
    String       brandName;
    Context      context;
    /**
     * WareHouseClickListener looks rows up in this list by their bind-time position.
     */
    List<CategoryListBean.DataEntity.VmlistEntity> items;


    public WareHouseAdapter(Context context) {
        this.context = context;
    }

    final public void setBrandInfo(String brandName, String brandId) {
        this.brandName = brandName;
        this.brandId = brandId;
    }

    public void setData(List<CategoryListBean.DataEntity.VmlistEntity> data, String brandid) {
        this.items = data;
        this.brandId = brandid;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WareHouseHolder holder = (WareHouseHolder) viewHolder;
        CategoryListBean.DataEntity.VmlistEntity item = items.get(i);
        // Concatenating "" turns a null value into the text "null" instead of throwing.
        holder.erpIdText.setText(item.getPid() + "");
        holder.storeCountText.setText("库存:" + item.getStock_num());
        holder.erpMainText.setText(item.getErp_main_no() + "");
        holder.brandNameText.setText((item.getBrand_name() + ""));
        holder.goodsNameText.setText(item.getPrd_name() + "");
        String status = item.getPrd_status();
        // Status "0" labels the button as edit and "-1" as supplementary entry. Any other status
        // keeps the label the reused view last had, or the layout's default.
        if ("0".equals(status)) {
            holder.editButton.setText("编辑");
        } else if ("-1".equals(status)) {
            holder.editButton.setText("补录");
        }
        // The status is captured at bind time, so a click acts on the status that was shown.
        holder.editButton.setOnClickListener(new WareHouseClickListener(this, status, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the row's XML layout params
        // apply.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_ware_house_item, viewGroup, false);
        return new WareHouseHolder(view);
    }

    public final class WareHouseHolder extends RecyclerView.ViewHolder {
        TextView editButton;
        TextView deleteText;
        TextView erpIdText;
        TextView storeCountText;
        TextView erpMainText;
        TextView goodsNameText;
        TextView brandNameText;

        public WareHouseHolder(View v) {
            super(v);
            editButton = (TextView) v.findViewById(R.id.tv_edit_goods);
            deleteText = (TextView) v.findViewById(R.id.tv_will_delete_goods);
            erpIdText = (TextView) v.findViewById(R.id.tv_erp_goods_id);
            storeCountText = (TextView) v.findViewById(R.id.tv_store_count);
            erpMainText = (TextView) v.findViewById(R.id.tv_erp_main_id);
            goodsNameText = (TextView) v.findViewById(R.id.tv_goods_name);
            brandNameText = (TextView) v.findViewById(R.id.tv_brand_name);
        }
    }
}
