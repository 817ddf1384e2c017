/*
 * Base dialog for the app's prompts: it inflates one layout and exposes its message, reason, other
 * and confirm views as package fields for subclasses and DialogHelper to fill in. Clicks go
 * through onClick to the overridable onButton, which does nothing by default.
 */
package hs.csc.com.am.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import hs.csc.com.am.R;

/**
 * The message dialog the confirm dialogs share: cancel only closes it; the other buttons close it
 * and call onButton with their id.
 */
class PromptDialog extends Dialog implements View.OnClickListener {
	final Context context;
	final TextView messageText;
	final TextView otherText;
	final TextView confirmText;
	final EditText reasonEdit;

	PromptDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
		setContentView(R.layout.dialog_prompt);
		messageText = (TextView) findViewById(R.id.tv_message);
		reasonEdit = (EditText) findViewById(R.id.et_reason);
		otherText = (TextView) findViewById(R.id.tv_other);
		confirmText = (TextView) findViewById(R.id.tv_confirm);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		otherText.setOnClickListener(this);
		confirmText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing before onButton means the dialog is already closed when the action runs, even
		// when that action opens another dialog or finishes the Activity.
		dismiss();
		if (v.getId() != R.id.tv_cancel) {
			onButton(v.getId());
		}
	}

	void onButton(int id) {
	}
}
