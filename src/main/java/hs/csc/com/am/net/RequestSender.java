/*
 * A thin static front over HttpClient. Each call creates a new HttpClient and passes along the
 * url, the params, the reply class, the handler, the message code what and the progress flag. The
 * request goes out either as a JSON POST or as a GET.
 */
package hs.csc.com.am.net;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

public final class RequestSender
{
	public static void sendPostRequest(Context context, String url, HashMap<String, ?> params, Class<?> clz, Handler handler, int what, boolean showProgress)
	{
		new HttpClient().postJson(context, url, params, clz, handler, what, showProgress);
	}

	public static void sendGetRequest(Context context, String url, HashMap<String, ?> params, Class<?> clz, Handler handler, int what, boolean showProgress)
	{
		new HttpClient().get(context, url, params, clz, handler, what, showProgress);
	}

	/**
	 * sendRequest always sends a GET. It is the same as sendGetRequest.
	 */
	public static void sendRequest(Context context, String url, HashMap<String, ?> params, Class<?> clz, Handler handler, int what, boolean showProgress)
	{
		sendGetRequest(context, url, params, clz, handler, what, showProgress);
	}
}
