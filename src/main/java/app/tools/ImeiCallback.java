package app.tools;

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
		String IMEI=AppGlobals.deviceId;

		String jsString = "javascript:" + callbackName + '(' + '"'+ IMEI + '"' + ')';

		jsInterface.webView.loadUrl(jsString);

	}
}
