/*
 * Grid item-click listener that AcountManageActivity installs, holding a reference to that
 * activity for use when an item is tapped.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.view.View;
import android.widget.AdapterView;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
	final AcountManageActivity activity;

	AccountItemClickListener(AcountManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
