/*
 * RecyclerView adapter for products awaiting shelving. Each bind fills the text fields from a
 * VmlistEntity, shows either an audit label or the shelve button depending on the audit status,
 * and attaches three click listeners built from this adapter and the row index. Those listeners
 * read context, items, the brand fields and the shared dialog directly, so these fields are
 * package-visible. setData overwrites brandId, which replaces any id set earlier by setBrandInfo.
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
import hs.csc.com.am.view.ConfirmDialog;

import java.util.List;

/**
 * 待上架的适配器
 */
public final class WillSaleAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every row's ShelveClickListener; it is created on the first shelve click and
     * reused after that.
     */
    ConfirmDialog dialog;
    String        brandId;
    String        brandName;
    Context       context;
    /**
     * Listeners look items up by their bind-time position only when clicked, so they read whatever
     * list is current at that moment.
     */
    List<CategoryListBean.DataEntity.VmlistEntity> items;

    public WillSaleAdapter(Context context) {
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
        WillSaleHolder holder = (WillSaleHolder) viewHolder;
        CategoryListBean.DataEntity.VmlistEntity item = items.get(i);
        holder.erpIdText.setText(item.getPid() + "");
        holder.storeCountText.setText("库存:" + item.getStock_num());
        holder.erpMainText.setText(item.getErp_main_no() + "");
        holder.brandNameText.setText((item.getBrand_name() + ""));
        holder.goodsNameText.setText(item.getPrd_name() + "");
        // Audit status "0" (under review) and "-1" (rejected) show the label and hide the shelve
        // button, while "1" shows only the button. Any other value leaves the visibility the
        // reused view last had.
        if ("0".equals(item.getAudit_status())) {
            holder.saleText.setText("审核中");
            holder.saleText.setVisibility(View.VISIBLE);
            holder.saleButton.setVisibility(View.GONE);
        } else if ("-1".equals(item.getAudit_status())) {
            holder.saleText.setText("不通过");
            holder.saleText.setVisibility(View.VISIBLE);
            holder.saleButton.setVisibility(View.GONE);
        } else if ("1".equals(item.getAudit_status())) {
            holder.saleText.setVisibility(View.GONE);
            holder.saleButton.setVisibility(View.VISIBLE);
        }
        // All three listeners are attached whatever the status; while the shelve button is GONE it
        // cannot be clicked.
        holder.saleButton.setOnClickListener(new ShelveClickListener(this, i));
        holder.editButton.setOnClickListener(new EditClickListener(this, i));
        // CategoryItemClickListener also receives this adapter and the row position.
        holder.classificationButton.setOnClickListener(new CategoryItemClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the row's XML layout params
        // apply.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_will_sale_item, viewGroup, false);
        return new WillSaleHolder(view);
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    public final class WillSaleHolder extends RecyclerView.ViewHolder {
        TextView editButton;
        TextView saleButton;
        TextView saleText;
        TextView erpIdText;
        TextView storeCountText;
        TextView erpMainText;
        TextView goodsNameText;
        TextView brandNameText;
        TextView classificationButton;

        public WillSaleHolder(View v) {
            super(v);
            editButton = (TextView) v.findViewById(R.id.tv_edit_goods);
            saleButton = (TextView) v.findViewById(R.id.tv_will_sale_goods);
            saleText = (TextView) v.findViewById(R.id.tv_will_sale_goods_text);
            erpIdText = (TextView) v.findViewById(R.id.tv_erp_goods_id);
            storeCountText = (TextView) v.findViewById(R.id.tv_store_count);
            erpMainText = (TextView) v.findViewById(R.id.tv_erp_main_id);
            goodsNameText = (TextView) v.findViewById(R.id.tv_goods_name);
            brandNameText = (TextView) v.findViewById(R.id.tv_brand_name);
            classificationButton = (TextView) v.findViewById(R.id.tv_classification_goods);
        }
    }
}
