/*
 * Handles the pass button of a GoodsKillAdapter row: it opens DialogHelper's audit dialog in pass
 * mode for the row's pid, tagged with the goods-kill source.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

import hs.csc.com.am.view.DialogHelper;

final class PassClickListener2 implements View.OnClickListener {
	
	final GoodsKillAdapter adapter;
	final int position;
	
	PassClickListener2(GoodsKillAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		DialogHelper.getInstance(adapter.context).showAuditDialog(DialogHelper.TYPE_PASS, adapter.dataList.get(position).getPid(), DialogHelper.SOURCE_GOODS_KILL);
	}
}
