/*
 * Sends HTTP requests through OkHttp and hands the decoded replies to a caller's Handler.
 * doPostJson turns the request object into a JSON body with the shared Gson, and get appends a map
 * as a query string. Both may first show the activity's loading view, then enqueue the call with
 * JsonCallback or PlainCallback. Those callbacks decode the body with the same static gson and
 * dismiss the loading view again.
 */
package hs.csc.com.am.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.base.BaseActivity;
import app.base.BaseActivity2;
import hs.csc.com.am.util.Logger;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Requests run asynchronously and report to the caller's Handler. The message uses the caller's
 * what code for a parsed result, -3 when parsing gives null, and -4 with an IOException when the
 * call fails, the status is not 2xx or the body does not parse.
 */
public final class HttpClient<T> {

	OkHttpClient client;
	static Gson gson;

	public HttpClient() {
		if (client == null) {
			client = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).build();
		}
		if (gson == null) {
			gson = new GsonBuilder().disableHtmlEscaping().create();
		}
		
	}
	
	/**
	 * Nothing is shown when showLoading is false, the context is not one of the two base
	 * activities, or the activity is already finishing.
	 */
	private  static  void  setLoadingVisible(Context context,boolean showLoading){
		if (context != null && context instanceof BaseActivity && showLoading && !((Activity) context).isFinishing()) {
            ((BaseActivity) context).showLoadingView();
        }
		if(context!=null&&context instanceof BaseActivity2&&showLoading&&!((Activity) context).isFinishing()){
			((BaseActivity2)context).showLoading();
		}
	}
	
	public void postJson(Context context, String url, Object requestObj, final Class<?> clz, final Handler handler,
			final int what, final boolean showLoading) {
		doPostJson(context, url, requestObj, clz, handler, what, showLoading);
	}

	public void doPostJson(final Context context, String url, Object requestObj, final Class<?> clz,
			final Handler handler, final int what, final boolean showLoading) {
		setLoadingVisible(context, showLoading);

		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		String post = gson.toJson(requestObj);
		
		RequestBody body = RequestBody.create(JSON, post);

		Request request = new Request.Builder().url(url).post(body).build();
		Logger.beginEntry();
		// the message is assembled but not handed to the logger
		new StringBuilder("Requesturl:").append(clz).append("   ------   ").append(url).append("   ----   ").append(post);
		Logger.endEntry();
		// The callback runs on an OkHttp thread and gets the Handler, the what code and the
		// showLoading flag, so it can reply and dismiss the loading view shown above.
		client.newCall(request).enqueue(new JsonCallback(this,context,showLoading,handler,clz,what));
	}

	public void get(final Context context, String url, Object requestObj, final Class<?> clz, final Handler handler,
			final int what, final boolean showLoading) {
		// requestObj must be a HashMap or null; any other type throws ClassCastException here.
		HashMap params = (HashMap) requestObj;
		StringBuilder urlParamsSb = new StringBuilder();
		if (params != null) {
			for (String k : (Set<String>) params.keySet()) {
				if (urlParamsSb.length() > 0) {
					urlParamsSb.append("&");
				}
				urlParamsSb.append(k);
				urlParamsSb.append("=");
				// Keys and values are added as they are, with no URL encoding, and a null value
				// becomes "null". The order follows the HashMap, for example {page=1, q=tv} gives
				// "page=1&q=tv". An empty or null map leaves the url unchanged.
				urlParamsSb.append(String.valueOf(params.get(k)));
			}
		}
final String urlParam = urlParamsSb.toString();
		setLoadingVisible(context, showLoading);
		if (!TextUtils.isEmpty(urlParam)) {
			url += "?" + urlParam;
		}
		Request request = new Request.Builder().url(url).build();

		 client.newCall(request).enqueue(new PlainCallback(this,handler,context,showLoading,clz,what));
	}
}
