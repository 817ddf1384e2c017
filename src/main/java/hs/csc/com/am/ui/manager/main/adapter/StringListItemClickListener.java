/*
 * Dismisses the owning StringListAdapter's popup on a tap, then passes the position to its
 * selection listener if one is set.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

final class StringListItemClickListener implements View.OnClickListener
{
	final int position;
	final StringListAdapter adapter;
	
	StringListItemClickListener(StringListAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.dialog.dismiss();
		if (adapter.listener != null) {
			adapter.listener.onSelect(position);
		}
	}
}
