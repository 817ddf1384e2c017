package app.tools;

import android.view.Display;
import android.view.WindowManager;

/**
 * UI-thread task for openLoader. Shows the shared loader dialog unless it is already showing or
 * its activity is finishing, and skips silently when the dialog is null.
 */
final class ShowDialogTask implements Runnable {
	final WebJavaScriptInterface jsInterface;
	ShowDialogTask(WebJavaScriptInterface jsInterface){
		this.jsInterface=jsInterface;
	}
	public final void run() {

		if (jsInterface.loaderDialog != null
				&& !jsInterface.loaderDialog.isShowing()
				&& !jsInterface.activity.isFinishing()) {
			jsInterface.loaderDialog.show();
			Display d = jsInterface.activity.getWindowManager().getDefaultDisplay();
			// Only the width is changed here; the dialog's other window attributes keep their
			// values.
			WindowManager.LayoutParams p = jsInterface.loaderDialog.getWindow().getAttributes();

			// stretch the loader dialog to the full screen width
			p.width = d.getWidth();
			jsInterface.loaderDialog.getWindow().setAttributes(p);

		}

	}
}
