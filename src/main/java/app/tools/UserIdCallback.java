package app.tools;

import hs.csc.com.am.util.AesUtil;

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
