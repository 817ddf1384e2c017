/*
 * Handles the edit button of an OnSaleAdapter row by starting GoodsKillSettingActivity from the
 * adapter's context.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Intent;
import android.view.View;

import hs.csc.com.am.ui.manager.main.activity.GoodsKillSettingActivity;

final class EditClickListener2 implements View.OnClickListener
{
	
	final int position;
	final OnSaleAdapter adapter;
	
	EditClickListener2(OnSaleAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		// Sends the row item as the "data" extra.
		Intent i = new Intent(adapter.context, GoodsKillSettingActivity.class);
		// position was captured at bind time, so this is the item shown in that row since its last
		// bind.
		i.putExtra("data", adapter.items.get(position));
		adapter.context.startActivity(i);
	}
}
