/*
 * PromptDialog subclass that puts one product on or off sale: setContent stores the message,
 * direction and pid, and the button press sends the status through ApiService.
 */
package hs.csc.com.am.view;

import android.content.Context;

import hs.csc.com.am.net.ApiService;

/**
 * Confirms a shelve or off-shelf; confirm sets the goods' status ("1" on sale, "0" will sale).
 */
public class ConfirmDialog extends PromptDialog {
	public static final int TYPE_OFF_SHELF = 0;
	public static final int TYPE_SHELVE = 1;
	private int type;
	private String pid;

	public ConfirmDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public void setContent(String message, int type, String pid) {
		messageText.setText(message);
		this.type = type;
		this.pid = pid;
	}

	@Override
	void onButton(int id) {
		// Any non-cancel button lands here and its id is not used; a type other than TYPE_SHELVE
		// sends "0". The reply goes to a new ReloadHandler under code 110.
		ApiService.setProductStatus(context, type == TYPE_SHELVE ? "1" : "0", pid, new ReloadHandler(context), 110, true);
	}
}
