/*
 * Object exposed to a WebView's JavaScript. Each @JavascriptInterface method is called from the
 * page on a WebView thread rather than the UI thread, and mostly posts a small Runnable to the
 * activity's UI thread. Those tasks read this object's activity, webView, loaderDialog and method
 * fields, then answer by loading a javascript: URL that calls the function name the page supplied.
 * isFunctionName checks each such name before it is put into script.
 */
package app.tools;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import hs.csc.com.am.util.PreferenceHelper;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJavaScriptInterface
{
	public static final int GOTO_HOME_ACTIVITY = 1;
	public static final int GOTO_PERSONAL_ACTIVITY = 4;
	/**
	 * The first character is a letter, '_' or '$'; later characters may also be digits; dots
	 * separate the parts. For example, "app.cb1" matches, while "cb()", "1cb" and "a..b" do not.
	 */
	private static final Pattern FUNCTION_NAME =
			Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

	/**
	 * True only for a page function name, a dotted identifier such as a.b_c. The callbacks build
	 * their script only from such a name, so null or any other text never runs as script.
	 */
	static boolean isFunctionName(String name) {
		return name != null && FUNCTION_NAME.matcher(name).matches();
	}
	

    Activity activity;
    WebView webView;
    /**
     * The callback name stored by setMethod for the camera and album actions. Only the latest one
     * is kept, so a second picker request replaces the first one's callback.
     */
    private String method;
    private String type;
	public WebJavaScriptInterface(Activity activity, WebView webView)
	{
		this.activity = activity;
		this.webView=webView;
		// One dialog is created per interface and is shared by ShowDialogTask and
		// DismissDialogTask.
		this.loaderDialog=new ProgressDialog(activity);
	}
	
	@JavascriptInterface
	public void openLoader(String action, String callbackName)
	{
		activity.runOnUiThread(new ShowDialogTask(this));
	}
	/**
	 * The URL is read from the action argument, not params. Html.fromHtml decodes entities before
	 * parsing, so "a?x=1&amp;y=2" becomes "a?x=1&y=2". Bad JSON or an empty url opens nothing.
	 */
	@JavascriptInterface
	public void openBrowserWithUrl(String action, String params)
	{
		String url="";
		try {
			JSONObject jsonObj = new JSONObject(action);
			url=jsonObj.optString("url");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(Html.fromHtml(url).toString());
			intent.setData(content_url);
			activity.startActivity(intent);
		} 
	}
	
	@JavascriptInterface
	public void closeLoader(String action, String callbackName) {
		activity.runOnUiThread(new DismissDialogTask(this));
	}
	
	
	@JavascriptInterface
	public void showQrScan(String action, String params) {
		
	}
	
	@JavascriptInterface
	public void getUserId(String action, String callbackName)
	{
		activity.runOnUiThread(new UserIdCallback(this,callbackName));
	}
	/**
	 * Signed-out users are answered through JsEmptyCallback instead of receiving the user id.
	 */
	@JavascriptInterface
	public void getUserIdNew(String action, String callbackName)
	{
		PreferenceHelper helper=PreferenceHelper.getInstance(activity);
		if(helper.isLoggedIn()){
			activity.runOnUiThread(new UserIdCallback(this,callbackName));
		  }
		else{
			activity.runOnUiThread(new JsEmptyCallback(this,callbackName));	
		}
	}
	
	@JavascriptInterface
	public void getUserIdNoMatterLogin(String action, String callbackName)
	{
		// Unlike getUserIdNew, this always answers, and reports the login state inside the reply.
		activity.runOnUiThread(new LoginStateCallback(this,callbackName));
	}
	
	
	@JavascriptInterface
	public void loadPage(String action, String params, String callbackName)
	{
		 activity.runOnUiThread(new JsRouteTask(this,action,params,callbackName));
	}
	
	@JavascriptInterface
	public void getAppVersion(String params,String callbackName){
		activity.runOnUiThread(new JsDeviceInfoCallback(this,callbackName));
	}
	
	@JavascriptInterface
	public void getIMEI(String params,String callbackName){
		activity.runOnUiThread(new ImeiCallback(this,callbackName));
	}
	@JavascriptInterface
	public void getAppVersionFor4400(String params,String callbackName){
		activity.runOnUiThread(new JsDeviceInfoCallbackAlt(this,callbackName));
	}
	

    @JavascriptInterface
    public void searchBtnClicked(String action, String file) 
   
    {
    
    	
    }
    /**
     * Set before the callback task is posted. Posting to the UI thread orders the write before the
     * task runs, so the task reads this call's value.
     */
    String networkType = "";
	@JavascriptInterface
	public void getNetworkType(String params,String callbackName){
		// Mobile is checked before Wi-Fi, and both checks look only at the active network. With no
		// connected active network the result is "unknow".
		if (isConnectedMobile(activity)) {
			networkType = "mobile";
		} else if (isConnectedWifi(activity)) {
			networkType = "wifi";
		} else {
			networkType = "unknow";
		}
		Log.e("type", networkType);
		activity.runOnUiThread(new JsNetworkTypeCallback(this,callbackName));
	}
	
	final void setMethod(String method)
	{
		this.method=method;
	}
	
	public static NetworkInfo getNetworkInfo(Context context) {
		// getActiveNetworkInfo returns null when no network is active. Both checkers below treat
		// null as not connected.
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivity.getActiveNetworkInfo();
	}
	
	public static boolean isConnectedWifi(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
	}
	
	public static boolean isConnectedMobile(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
	}
	
	Dialog loaderDialog;
	/**
	 * Called with a picked image's address. Does nothing when no valid callback name is stored;
	 * otherwise it sends, for example, cb("{'img':'…'}").
	 */
	public void setJsCallBack(String imageUrl) {
		if (!isFunctionName(method)) {
			return;
		}
		HashMap<String, String> imageMap=new HashMap<String, String>();
		imageMap.put("img", imageUrl);
		com.google.gson.Gson gson = new com.google.gson.Gson();
		String imageJson=gson.toJson(imageMap).replace("\"", "'");
		webView.loadUrl("javascript:"+method+"(\""+imageJson+"\")");	
	}
	
}
