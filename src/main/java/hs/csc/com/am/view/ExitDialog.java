/*
 * PromptDialog subclass for unsaved goods edits: confirm runs the callback, the other button
 * finishes the hosting Activity, and cancel only closes.
 */
package hs.csc.com.am.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Leaving the goods editor: save (the callback), leave without saving, or stay.
 */
public class ExitDialog extends PromptDialog {
	private SelectionConfirmCallback callback;

	public interface SelectionConfirmCallback {
		void onConfirm();
	}

	public ExitDialog(Context context, int themeResId) {
		super(context, themeResId);
		messageText.setText("商品信息尚未保存，是否保存？");
		otherText.setVisibility(View.VISIBLE);
		otherText.setText("不保存");
		confirmText.setText("保存");
	}

	public void setConfirmCallback(SelectionConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	void onButton(int id) {
		// setConfirmCallback must be called before confirm, and the context must be an Activity,
		// because the other branch casts it.
		if (id == confirmText.getId()) {
			callback.onConfirm();
		} else {
			((Activity) context).finish();
		}
	}
}
