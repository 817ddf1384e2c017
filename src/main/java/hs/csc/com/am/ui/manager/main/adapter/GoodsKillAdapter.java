/*
 * Lists flash-sale goods awaiting audit in a RecyclerView, one row per DataCouponBean given to
 * setData. Each bind fills the row's text, sets the audit checkbox from the bean's selection flag,
 * attaches pass, not-pass and checkbox click listeners that capture the row position, and builds a
 * nested picture grid from the bean's comma-separated image list. The listeners read this
 * adapter's context and dataList fields, which is why those are package-private; the checkbox
 * listener expects the context to be a GoodsKillActivity.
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

public final class GoodsKillAdapter extends RecyclerView.Adapter
{
	
	public GoodsKillAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so binding never reads it before setData.
		return dataList == null ? 0 : dataList.size();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.activity_goods_kill_list_item, null);
		return new GoodsKillViewHolder(v);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		GoodsKillViewHolder holder1 = (GoodsKillViewHolder) holder;
		DataCouponBean bean = dataList.get(position);
		holder1.storeCountView.setText("库存:" + bean.getStock_num());
		// Concatenating with "" turns each value into text; a null value shows as the text null.
		holder1.erpGoodsIdView.setText("" + bean.getErp_main_no());
		holder1.brandNameView.setText("" + bean.getBrand_name());
		holder1.goodsNameView.setText("" + bean.getPrd_name());
		holder1.aolaiPriceView.setText("¥" + bean.getAolai_price());
		holder1.killTimeView.setText("" + bean.getMiaosha_time());
		holder1.killPriceView.setText("¥" + bean.getMiaosha_price());
		// Only "1" checks the box; null or any other value leaves it unchecked. It is set on every
		// bind because the holder is reused across rows.
		holder1.auditCheckBox.setChecked("1".equals(bean.getIs_select()));//"0"是没有选中状态
		// New listeners on each bind replace those from the row's previous item, so a tap acts on
		// the position bound last.
		holder1.notPassView.setOnClickListener(new NotPassClickListener2(this, position));
		holder1.passView.setOnClickListener(new PassClickListener2(this, position));
		String auditPic = bean.getAudit_product_images();
		ArrayList<String> pics = new ArrayList<>();
		// "a,b" gives two entries and "a," gives one, since split drops trailing empties. A null
		// or empty value leaves the list empty.
		if (!TextUtils.isEmpty(auditPic)) {
			String[] splitPics = auditPic.split(",");
			for (int i = 0; i < splitPics.length; i++) {
				pics.add(splitPics[i]);
			}
		}
		holder1.auditCheckBox.setOnClickListener(new CheckBoxClickListener2(this, holder1, position));
		// A new PicturesAdapter and layout manager are made on each bind, so a recycled row does
		// not keep the previous row's pictures.
		PicturesAdapter picturesAdapter = new PicturesAdapter(context);
		// The constructor's HORIZONTAL is replaced on the next line, so the grid is vertical with
		// 5 columns; 7 pictures, for example, fill one row of 5 and one of 2.
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL);
		staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
		holder1.picList.setLayoutManager(staggeredGridLayoutManager);
		holder1.picList.setAdapter(picturesAdapter);
		// Called after setAdapter; an empty list shows no pictures.
		picturesAdapter.setData(pics);
	}
	
	/**
	 * Package-private so the click listeners in this package can reach them.
	 */
	Context context;
	List<DataCouponBean> dataList;
	
	/**
	 * Keeps the caller's list, not a copy, and rebinds every row.
	 */
	public void setData(List<DataCouponBean> dataList) {
		this.dataList = dataList;
		notifyDataSetChanged();
	}
	
	/**
	 * Caches the row's views once per inflated row so rebinding skips view lookups.
	 */
	public final class GoodsKillViewHolder extends RecyclerView.ViewHolder
	{
		private LinearLayout picLayout;
		private RecyclerView picList;
		private TextView notPassView;//不通过
		private TextView passView;//通过
		private TextView killPriceView;//我的秒杀价
		private TextView killTimeView;//秒杀时间
		private TextView brandNameView;//品牌
		private TextView goodsNameView;//商品
		private TextView erpGoodsIdView;//erp商品id
		private TextView storeCountView;//库存
		private TextView aolaiPriceView;//奥莱价
		private LinearLayout auditCboxLayout;
		/**
		 * Package-private so CheckBoxClickListener2 can read its checked state.
		 */
		CheckBox auditCheckBox;
		
		public GoodsKillViewHolder(View v) {
			super(v);
			picLayout = (LinearLayout) v.findViewById(R.id.ll_recyclerview_pic_layout);
			picList = (RecyclerView) v.findViewById(R.id.rc_pic_list);
			notPassView = (TextView) v.findViewById(R.id.tv_not_pass);
			passView = (TextView) v.findViewById(R.id.tv_pass);
			killPriceView = (TextView) v.findViewById(R.id.tv_goods_kill_price);
			killTimeView = (TextView) v.findViewById(R.id.tv_goods_kill_time);
			brandNameView = (TextView) v.findViewById(R.id.tv_brand_name);
			goodsNameView = (TextView) v.findViewById(R.id.tv_goods_name);
			erpGoodsIdView = (TextView) v.findViewById(R.id.tv_erp_goods_id);
			storeCountView = (TextView) v.findViewById(R.id.tv_store_count);
			aolaiPriceView = (TextView) v.findViewById(R.id.tv_aolai_price);
			auditCboxLayout = (LinearLayout) v.findViewById(R.id.ll_audit_cbox);
			auditCheckBox = (CheckBox) v.findViewById(R.id.cb_audit_cbox);
		}
	}
}
