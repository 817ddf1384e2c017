/*
 * UI-thread task that carries out one loadPage request from the page. params is read as JSON, and
 * action picks one of: open a screen, log in, dial, open the camera or album, or send account
 * fields back. The camera and album branches store the callback name in the interface, for
 * setJsCallBack to use later. A null or unknown action does nothing.
 */
package app.tools;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.home.activity.ChannelActivity;
import hs.csc.com.am.ui.home.activity.LoginActivity;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.manager.edit.widget.PicturePicker;
import hs.csc.com.am.util.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class JsRouteTask implements Runnable {
	final WebJavaScriptInterface jsInterface;
	final String action;
	final String params;
	final String callbackName;
	JsRouteTask(WebJavaScriptInterface jsInterface, String action, String params, String callbackName){
		this.jsInterface=jsInterface;
		this.action=action;
		this.params=params;
		this.callbackName=callbackName;
	}
	public final void run() {
		
		if (action != null) {
			Logger.tag();
			new StringBuilder("WebJavaScriptInterface:").append(params);
          	Logger.error();
			JSONObject jsonObj;
			try {
				// Invalid JSON leaves an empty object. Every optString below then returns "", so
				// the branches still run without throwing.
				jsonObj = new JSONObject(params);
			} catch (JSONException e) {
				e.printStackTrace();
				jsonObj = new JSONObject();
			}
			
			if ("activity".equals(action)||"activityChannel".equals(action)) {
				String url = "";
				try {
					url=jsonObj.optString("url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// For the management page, every activity in ActivityStack's open list is finished
				// first, then MainActivity opens with clickLocation 1. This way the main screen
				// does not sit on top of the old ones.
				if (url.contains("app/manager/html/management.html")) {
					ActivityStack.finishOpenActivities();
					jsInterface.activity.startActivity(new Intent(jsInterface.activity, MainActivity.class).putExtra("clickLocation", 1));
				} else {
					// The whole raw params string goes to ChannelActivity. The current activity
					// finishes only when pageUrl is non-empty, so the new channel replaces it
					// instead of stacking on it.
					Intent it = new Intent(jsInterface.activity, ChannelActivity.class);
					String pageUrl = jsonObj.optString("pageUrl");
					it.putExtra("params", params);
					jsInterface.activity.startActivity(it);
					if(!TextUtils.isEmpty(pageUrl)){
						jsInterface.activity.finish();
					}
				}
			}

			else if ("login".equals(action)) {
				Intent intent = new Intent(jsInterface.activity,LoginActivity.class);
				intent.putExtra("type", "channel_activity");
				// Request code 12 is what the hosting activity sees when the login result comes
				// back.
				jsInterface.activity.startActivityForResult(intent, 12);
				
			}
			else if ("telPhone".equals(action)) {
				// A missing tel value gives "tel:" and opens the dialer with no number.
				String num = jsonObj.optString("tel");
				Uri uri = Uri.parse("tel:" + num);
				Intent in = new Intent(Intent.ACTION_DIAL,uri);
				jsInterface.activity.startActivity(in);
				
			}
			
			else if ("callCamera".equals(action)) {
				// The callback is stored before the picker opens, because the picked image arrives
				// later through setJsCallBack.
				jsInterface.setMethod(callbackName);
				PicturePicker.getInstance(jsInterface.activity).openCamera();
			}
			
			else if ("callAlbum".equals(action)) {
				jsInterface.setMethod(callbackName);
				PicturePicker.getInstance(jsInterface.activity).openAlbum();
			}
			
			else if ("getUserMsg".equals(action)) {
				if (!WebJavaScriptInterface.isFunctionName(callbackName)) {
					return;
				}
				HashMap<String, String> accountParams=ApiService.getAccountNameParams();
				com.google.gson.Gson gson = new com.google.gson.Gson();
				// Double quotes become single quotes so the JSON fits inside the double-quoted
				// argument. For example, {"a":"b"} is sent as cb("{'a':'b'}").
				String userJson=gson.toJson(accountParams).replace("\"", "'");
				jsInterface.webView.loadUrl("javascript:"+callbackName+"(\""+userJson+"\")");
				
			}
		}

	}
}
