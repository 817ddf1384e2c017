/*
 * Tells the named page function whether a user is signed in, along with the user id and the device
 * id.
 */
package app.tools;

import hs.csc.com.am.util.PreferenceHelper;

final class LoginStateCallback implements Runnable {
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	LoginStateCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}
	public final void run() {
		if (!WebJavaScriptInterface.isFunctionName(callbackName)) {
			return;
		}
		String isLogin;
		PreferenceHelper helper=PreferenceHelper.getInstance(jsInterface.activity);
		if(helper.isLoggedIn()){
			isLogin="1";
	    }
		else{
			isLogin="0";
		}
		// For example, a signed-in user with id 7 produces
		// cb("{'is_login':'1','uid':'7','imei':'…'}"). The single quotes keep the text valid
		// inside the double-quoted argument.
		String userInfo="{'is_login':'"+isLogin+"','uid':'"+AppGlobals.userId+"','imei':'"+AppGlobals.deviceId+"'}";
		String jsString = "javascript:" + callbackName + "("+ '"' + userInfo + '"' + ")"; 
		jsInterface.webView.loadUrl(jsString);	
	}
}
