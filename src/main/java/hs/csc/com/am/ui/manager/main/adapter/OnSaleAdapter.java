/*
 * Lists goods on sale in a RecyclerView, one row per VmlistEntity handed to setData. Each bind
 * fills the row's ids, stock, brand and product name, and attaches three click listeners built
 * from this adapter and the row position: off-shelf, edit and classification. Those listeners read
 * context, items and dialog directly, so the fields are package-private; the off-shelf listener
 * keeps its ConfirmDialog in the dialog field so all rows share one.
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

public final class OnSaleAdapter extends RecyclerView.Adapter
{
	
	public OnSaleAdapter(Context context) {
		this.context = context;
	}
	
	
	public final class OnSaleViewHolder extends RecyclerView.ViewHolder
	{
		TextView editView;//编辑
		TextView notOnSaleView;//下架商品
		TextView erpGoodsIdView;//erp商品id
		TextView storeCountView;//库存
		TextView erpMainIdView;//erp主品id
		TextView goodsNameView;//货品名称
		TextView brandNameView;//品牌名称
		TextView classificationView;//分类名称
		
		
		public OnSaleViewHolder(View v) {
			super(v);
			editView = (TextView) v.findViewById(R.id.tv_edit_goods);
			notOnSaleView = (TextView) v.findViewById(R.id.tv_will_not_sale_goods);
			erpGoodsIdView = (TextView) v.findViewById(R.id.tv_erp_goods_id);
			storeCountView = (TextView) v.findViewById(R.id.tv_store_count);
			erpMainIdView = (TextView) v.findViewById(R.id.tv_erp_main_id);
			goodsNameView = (TextView) v.findViewById(R.id.tv_goods_name);
			brandNameView = (TextView) v.findViewById(R.id.tv_brand_name);
			classificationView = (TextView) v.findViewById(R.id.tv_classification_goods);
		}
	}
	
	/**
	 * Used to inflate rows and, through the listeners, to build dialogs and start activities.
	 */
	Context context;
	List<CategoryListBean.DataEntity.VmlistEntity> items;
	private String filterName;
	private String filterValue;
	/**
	 * Null until the first off-shelf tap creates it, then reused.
	 */
	ConfirmDialog dialog;
	
	/**
	 * 设置筛选字段
	 */
	public void setFilter(String filterName, String filterItemId) {
		// Only stores the two values; nothing here triggers a rebind.
		this.filterName = filterName;
		this.filterValue = filterItemId;
	}
	
	public void setData(List<CategoryListBean.DataEntity.VmlistEntity> items, String filter) {
		this.items = items;
		// Overwrites the value stored by setFilter's second argument.
		this.filterValue = filter;
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so binding never reads it before setData.
		return items == null ? 0 : items.size();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing the parent with attachToRoot false lets the row's layout params come from the
		// RecyclerView without adding the row yet.
		View v = LayoutInflater.from(context).inflate(R.layout.activity_on_sale_item, parent, false);
		return new OnSaleViewHolder(v);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		OnSaleViewHolder holder1 = (OnSaleViewHolder) holder;
		CategoryListBean.DataEntity.VmlistEntity bean = items.get(position);
		// The goods id view shows pid, while the main id view below shows erp_main_no.
		holder1.erpGoodsIdView.setText("" + bean.getPid());
		holder1.storeCountView.setText("库存:" + bean.getStock_num());
		holder1.erpMainIdView.setText("" + bean.getErp_main_no());
		holder1.brandNameView.setText("" + bean.getBrand_name());
		holder1.goodsNameView.setText("" + bean.getPrd_name());
		// New listeners on each bind so each carries the position currently shown.
		holder1.notOnSaleView.setOnClickListener(new OffShelfClickListener(this, position));
		holder1.editView.setOnClickListener(new EditClickListener2(this, position));
		holder1.classificationView.setOnClickListener(new CategoryItemClickListener2(this,position));
	}
	
}
