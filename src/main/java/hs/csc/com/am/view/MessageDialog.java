/*
 * Factory for a one-button AlertDialog; getInstance makes a new object each time, and the null
 * button listener just lets the button close the dialog.
 */
package hs.csc.com.am.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An information dialog with a title, a message and an OK button.
 */
public final class MessageDialog {
	private final Context context;

	private MessageDialog(Context context) {
		this.context = context;
	}

	public static MessageDialog getInstance(Context context) {
		return new MessageDialog(context);
	}

	public void show(String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
	}
}
