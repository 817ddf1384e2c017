package app.tools;

import android.view.Display;
import android.view.WindowManager;

final class ShowDialogTask implements Runnable {
	final WebJavaScriptInterface jsInterface;
	ShowDialogTask(WebJavaScriptInterface jsInterface){
		this.jsInterface=jsInterface;
	}
	public final void run() {

		if (jsInterface.myDia != null
				&& !jsInterface.myDia.isShowing()
				&& !jsInterface.activity.isFinishing()) {
			jsInterface.myDia.show();
			Display d = jsInterface.activity.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams p = jsInterface.myDia.getWindow().getAttributes();

			// stretch the loader dialog to the full screen width
			p.width = d.getWidth();
			jsInterface.myDia.getWindow().setAttributes(p);

		}

	}
}
