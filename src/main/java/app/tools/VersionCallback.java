package app.tools;

import java.util.HashMap;
import java.util.regex.Pattern;

final class VersionCallback implements Runnable {
	private static final Pattern FUNCTION_NAME =
			Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	VersionCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}
	public final void run() {
		if (callbackName == null || !FUNCTION_NAME.matcher(callbackName).matches()) {
			return;
		}
		HashMap<String, String> appVersionMap=new HashMap<String, String>();
		appVersionMap.put("version", DeviceInfo.getVersionCode(jsInterface.activity)+"");
		com.google.gson.Gson gson = new com.google.gson.Gson();
		String user=gson.toJson(appVersionMap).replace("\"", "'");
		jsInterface.webView.loadUrl("javascript:"+callbackName+"(\""+user+"\")");	
	}

}
