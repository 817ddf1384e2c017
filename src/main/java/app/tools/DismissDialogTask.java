/*
 * Posted to the UI thread by closeLoader. Hides the shared loader dialog only when it exists, is
 * showing, and its activity is not finishing.
 */
package app.tools;

final class DismissDialogTask implements Runnable {
	final WebJavaScriptInterface jsInterface;
	DismissDialogTask(WebJavaScriptInterface jsInterface){
		this.jsInterface=jsInterface;
	}
	public final void run() {
		if (jsInterface.loaderDialog != null && jsInterface.loaderDialog.isShowing()&& !jsInterface.activity.isFinishing()) {
			jsInterface.loaderDialog.dismiss();
		}

	}
}
