/*
 * Backs a dropdown list of plain strings shown in a DropdownPopup; setData supplies the strings
 * and the popup together. Each row shows one string, and a tap goes to StringItemClickListener,
 * which dismisses the popup and reports the position through the listener field.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;

public final class StringAdapter extends BaseAdapter
{
	
	private Context context;
	private ArrayList<String> items;
	/**
	 * Optional; with a null listener a tap only closes the popup.
	 */
	IntCallback listener;
	DropdownPopup dialog;
	
	public StringAdapter(Context context) {
		this.context = context;
	}
	
	public void setOnItemSelectListener(IntCallback listener) {
		this.listener = listener;
	}
	
	public void setData(ArrayList<String> items, DropdownPopup dialog) {
		this.items = items;
		this.dialog = dialog;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list before setData counts as zero rows.
		return items == null ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StringItemViewHolder holder;
		// Reuses a recycled row and the holder stored in its tag; otherwise inflates a new row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list, null);
			holder = new StringItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (StringItemViewHolder) convertView.getTag();
		}
		holder.nameView.setText(items.get(position));
		// A new listener per bind captures this position.
		holder.nameView.setOnClickListener(new StringItemClickListener(this,position));
		return convertView;
	}
	
	final class StringItemViewHolder {
		public TextView nameView;
		
		public StringItemViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.tv_list_item);
		}
	}
}
