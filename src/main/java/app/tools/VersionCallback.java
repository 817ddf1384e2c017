package app.tools;

import java.util.HashMap;

final class VersionCallback implements Runnable {
	final WebJavaScriptInterface jsInterface;
	final String callbackName;
	VersionCallback(WebJavaScriptInterface jsInterface,String callbackName){
		this.jsInterface=jsInterface;
		this.callbackName=callbackName;
	}
	public final void run() {
		HashMap<String, String> appVersionMap=new HashMap<String, String>();
		appVersionMap.put("version", DeviceInfo.getVersionCode(jsInterface.activity)+"");
		com.a.a.k gson = new com.a.a.k();
		String user=gson.a(appVersionMap).replace("\"", "'");
		jsInterface.webView.loadUrl("javascript:"+callbackName+"(\""+user+"\")");	
	}

}
