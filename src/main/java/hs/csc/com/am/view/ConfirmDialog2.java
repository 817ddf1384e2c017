/*
 * Batch audit dialog in which the other button means not pass and confirm means pass; both go
 * through DialogHelper.audit with the stored pids and type.
 */
package hs.csc.com.am.view;

import android.content.Context;
import android.view.View;

import hs.csc.com.am.R;

/**
 * Batch audit: the ticked pids pass or, with the typed reason, do not pass.
 */
public class ConfirmDialog2 extends PromptDialog {
	private String pids;
	private int type;

	public ConfirmDialog2(Context context, int themeResId) {
		super(context, themeResId);
		reasonEdit.setVisibility(View.VISIBLE);
		otherText.setVisibility(View.VISIBLE);
		otherText.setText("不通过");
		confirmText.setText("通过");
	}

	public void setMessage(String message, String pids, int type) {
		messageText.setText(message);
		// Clearing the reason lets one dialog instance be reused without the previous batch's
		// text.
		reasonEdit.setText("");
		this.pids = pids;
		this.type = type;
	}

	@Override
	void onButton(int id) {
		// Any id other than tv_confirm counts as not pass; cancel never reaches this method.
		boolean pass = id == R.id.tv_confirm;
		DialogHelper.audit(context, type, pids, pass ? "1" : "2", pass ? "" : reasonEdit.getText().toString());
	}
}
