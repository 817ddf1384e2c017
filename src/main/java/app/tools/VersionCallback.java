package app.tools;

import java.util.HashMap;
/**
 * Sends the numeric version code, not the version name, to the named page function. For example,
 * code 25 becomes cb("{'version':'25'}"), with single quotes so the JSON fits inside the
 * double-quoted argument.
 */
final class VersionCallback implements Runnable {
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	VersionCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}
	public final void run() {
		if (!WebJavaScriptInterface.isFunctionName(callbackName)) {
			return;
		}
		HashMap<String, String> appVersionMap=new HashMap<String, String>();
		appVersionMap.put("version", DeviceInfo.getVersionCode(jsInterface.activity)+"");
		com.google.gson.Gson gson = new com.google.gson.Gson();
		String versionJson=gson.toJson(appVersionMap).replace("\"", "'");
		jsInterface.webView.loadUrl("javascript:"+callbackName+"(\""+versionJson+"\")");	
	}

}
