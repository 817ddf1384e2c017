/*
 * Handles a tap on a CustomSelectAdapter row: it paints the row with the main app colour and white
 * text, dismisses the adapter's popup, then passes the row position to the selection listener if
 * one is set.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

import hs.csc.com.am.R;

final class CustomItemClickListener implements View.OnClickListener
{
	
	final CustomSelectAdapter.CustomItemViewHolder holder;
	final int position;
	final CustomSelectAdapter adapter;
	
	CustomItemClickListener(CustomSelectAdapter adapter, CustomSelectAdapter.CustomItemViewHolder holder, int position){
		this.adapter=adapter;
		this.holder=holder;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		// Only the view is recoloured; the bean's selection flag is not changed here, so a later
		// rebind colours the row from that flag again.
		holder.nameView.setBackgroundColor(adapter.context.getResources().getColor(R.color.color_app_main));
		holder.nameView.setTextColor(adapter.context.getResources().getColor(R.color.color_white));
		// dialog is set by setData, so setData must run before any row can be tapped.
		adapter.dialog.dismiss();
		if (adapter.listener != null) {
			adapter.listener.onSelect(position);
		}
	}
}
