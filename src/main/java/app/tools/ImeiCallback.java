package app.tools;

import java.util.regex.Pattern;

final class ImeiCallback implements Runnable {
	private static final Pattern FUNCTION_NAME =
			Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	ImeiCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}

	public final void run() {
		if (callbackName == null || !FUNCTION_NAME.matcher(callbackName).matches()) {
			return;
		}
		String IMEI=AppGlobals.deviceId;

		String jsString = "javascript:" + callbackName + '(' + '"'+ IMEI + '"' + ')';

		jsInterface.webView.loadUrl(jsString);

	}
}
