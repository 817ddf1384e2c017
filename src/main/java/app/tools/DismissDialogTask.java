package app.tools;

final class DismissDialogTask implements Runnable {
	final WebJavaScriptInterface jsInterface;
	DismissDialogTask(WebJavaScriptInterface jsInterface){
		this.jsInterface=jsInterface;
	}
	public final void run() {
		if (jsInterface.myDia != null && jsInterface.myDia.isShowing()&& !jsInterface.activity.isFinishing()) {
			jsInterface.myDia.dismiss();
		}

	}
}
