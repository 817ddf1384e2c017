/*
 * Handles the off-shelf button of an OnSaleAdapter row by showing a confirmation dialog for the
 * row's pid.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

import hs.csc.com.am.R;
import hs.csc.com.am.view.ConfirmDialog;

final class OffShelfClickListener implements View.OnClickListener
{
	
	final int position;
	final OnSaleAdapter adapter;
	OffShelfClickListener(OnSaleAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		// One ConfirmDialog is created lazily and shared by all rows through the adapter's field.
		if (adapter.dialog == null) {
			adapter.dialog = new ConfirmDialog(adapter.context, R.style.custom_dialog);
		}
		adapter.dialog.show();
		// A null pid is passed as "", any other pid as its string form.
		adapter.dialog.setContent("确认下架该商品？", ConfirmDialog.TYPE_OFF_SHELF, adapter.items.get(position).getPid() == null ? "" : adapter.items.get(position).getPid() + "");
	}
}
