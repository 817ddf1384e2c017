package app.tools;

import hs.csc.com.am.util.AesUtil;

/**
 * Sends the user id to the named page function as "id|cipher", where the cipher is AesUtil's
 * encryption of the same id.
 */
final class UserIdCallback implements Runnable {
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	UserIdCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}
	public final void run() {
		if (!WebJavaScriptInterface.isFunctionName(callbackName)) {
			return;
		}
		String jsString = "";

			String userId=AppGlobals.userId;
			String userIdAndCipher;
			try {
				// If encryption throws, the page gets the bare id with no "|" part. For example,
				// it receives "42" instead of "42|…", so the page must accept both forms.
				userIdAndCipher=userId + "|" + AesUtil.encryptAes(AppGlobals.userId);
			} catch (Exception e) {
				userIdAndCipher=userId;
				e.printStackTrace();
			}


			jsString = "javascript:" + callbackName + '(' + '"'
					+ userIdAndCipher + '"'+')';

		jsInterface.webView.loadUrl(jsString);

	}
}
