/*
 * PopupWindow wrapper holding a ListView; the caller sets the adapter and calls show, which sizes
 * the popup to the anchor and drops it below.
 */
package hs.csc.com.am.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list popup shown under its anchor, as wide as the anchor. The adapters' rows handle the clicks.
 */
public class DropdownPopup extends PopupWindow {
	private final View anchor;
	private final ListView listView;

	public DropdownPopup(Context context, View anchor) {
		super(context);
		this.anchor = anchor;
		listView = new ListView(context);
		setContentView(listView);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// A background together with outside-touchable and focusable lets a tap outside or the
		// back key close the popup.
		setOutsideTouchable(true);
		setFocusable(true);
	}

	public void setAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	/**
	 * Shows the popup under the anchor; while it shows, the adapter's changes appear in place.
	 */
	public void show() {
		// The width is read at show time, after the anchor has been laid out; at construction it
		// may still be 0.
		setWidth(anchor.getWidth());
		showAsDropDown(anchor);
	}
}
