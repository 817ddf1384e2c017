/*
 * Backs a dropdown list of CustomBean entries shown in a DropdownPopup, where each row shows a
 * brand name and is highlighted when the bean's selection flag is "1". setData supplies the list
 * and the popup together. A tap on a row goes to CustomItemClickListener, which reads this
 * adapter's context, dialog and listener fields directly, so those stay package-private.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.main.bean.CustomBean;
import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;

public final class CustomSelectAdapter extends BaseAdapter
{
	
	/**
	 * Package-private so CustomItemClickListener can look up colours through it.
	 */
	Context context;
	private ArrayList<CustomBean> items;
	IntCallback listener;
	DropdownPopup dialog;
	
	public CustomSelectAdapter(Context context) {
		this.context = context;
	}
	
	public void setOnItemSelectListener(IntCallback listener) {
		this.listener = listener;
	}
	
	public void setData(ArrayList<CustomBean> items, DropdownPopup dialog) {
		this.items = items;
		this.dialog = dialog;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Assumes setData has supplied a list; getCount returns 0 until then, so the list asks for
		// no rows before that.
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids are not stable across setData calls.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CustomItemViewHolder holder;
		// A non-null convertView is a previously inflated row being reused; its holder rides in
		// the view tag set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list, null);
			holder = new CustomItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CustomItemViewHolder) convertView.getTag();
		}
		holder.nameView.setText(items.get(position).getBrand_name());
		// Only "1" counts as selected; null or any other value gets a white background and gray
		// text. Both branches set both colours, so a reused row never keeps its old look.
		if ("1".equals(items.get(position).getIs_selete())) {
			holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.color_app_main));
			holder.nameView.setTextColor(context.getResources().getColor(R.color.color_white));
		} else {
			holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.color_white));
			holder.nameView.setTextColor(context.getResources().getColor(R.color.color_gray3));
		}
		// A fresh listener per bind captures this bind's holder and position.
		holder.nameView.setOnClickListener(new CustomItemClickListener(this,holder, position));
		return convertView;
	}
	
	final class CustomItemViewHolder {
		public TextView nameView;
		
		public CustomItemViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.tv_list_item);
		}
	}
}
