/*
 * Click handler for a GoodsKillAdapter row's audit checkbox: it reads the box's checked state and
 * reports it as "1" or "0", with the row position, to the hosting GoodsKillActivity, so the
 * adapter's context must be that activity.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

import hs.csc.com.am.ui.manager.main.activity.GoodsKillActivity;

final class CheckBoxClickListener2 implements View.OnClickListener
{
	final GoodsKillAdapter adapter;
	final GoodsKillAdapter.GoodsKillViewHolder holder;
	final int position;
	
	CheckBoxClickListener2(GoodsKillAdapter adapter, GoodsKillAdapter.GoodsKillViewHolder holder, int position){
		this.adapter=adapter;
		this.holder=holder;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		String select;
		// CompoundButton toggles itself before calling the click listener, so isChecked here is
		// the state after the tap.
		if (holder.auditCheckBox.isChecked()) {
			select = "1";
		} else {
			select = "0";
		}
		((GoodsKillActivity) adapter.context).updateSelectState(position, select);
	}
}
