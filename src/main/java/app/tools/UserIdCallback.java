package app.tools;

import hs.csc.com.am.util.AesUtil;

import java.util.regex.Pattern;

final class UserIdCallback implements Runnable {
	private static final Pattern FUNCTION_NAME =
			Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	UserIdCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}
	public final void run() {
		if (callbackName == null || !FUNCTION_NAME.matcher(callbackName).matches()) {
			return;
		}
		String jsString = "";

			String useriinfoid=AppGlobals.userId;
			String useriinfoidDeclear;
			try {
				useriinfoidDeclear=useriinfoid + "|" + AesUtil.encryptAes(AppGlobals.userId);
			} catch (Exception e) {
				useriinfoidDeclear=useriinfoid;
				e.printStackTrace();
			}


			jsString = "javascript:" + callbackName + '(' + '"'
					+ useriinfoidDeclear + '"'+')';

		jsInterface.webView.loadUrl(jsString);

	}
}
