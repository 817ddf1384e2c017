package app.tools;

import hs.csc.com.am.util.PreferenceHelper;

import java.util.regex.Pattern;

final class LoginStateCallback implements Runnable {
	private static final Pattern FUNCTION_NAME =
			Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	LoginStateCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}
	public final void run() {
		if (callbackName == null || !FUNCTION_NAME.matcher(callbackName).matches()) {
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
		String userInfo="{'is_login':'"+isLogin+"','uid':'"+AppGlobals.userId+"','imei':'"+AppGlobals.deviceId+"'}";
		String jsString = "javascript:" + callbackName + "("+ '"' + userInfo + '"' + ")"; 
		jsInterface.webView.loadUrl(jsString);	
	}
}
