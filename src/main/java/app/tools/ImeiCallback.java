package app.tools;

/**
 * On the UI thread, passes the device id as a quoted string to the page function named by the
 * caller, for example cb("…"), but only after isFunctionName accepts the name.
 */
final class ImeiCallback implements Runnable {
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	ImeiCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}

	public final void run() {
		if (!WebJavaScriptInterface.isFunctionName(callbackName)) {
			return;
		}
		String jsString = "javascript:" + callbackName + '(' + '"'+ AppGlobals.deviceId + '"' + ')';

		jsInterface.webView.loadUrl(jsString);

	}
}
