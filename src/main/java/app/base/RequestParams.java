/*
 * Fills a caller's map in place. The common fields come from AppGlobals and "android". The
 * product-list call adds the command and the user id, and it overwrites any existing values under
 * those keys.
 */
package app.base;

import app.tools.AppGlobals;

import java.util.HashMap;

public class RequestParams
{
	protected static void fillCommonParams(HashMap<String, String> pa)
	{
		pa.put("imei", AppGlobals.deviceId);
		pa.put("is_login", AppGlobals.isLogin);
		pa.put("os", "android");
		pa.put("v", AppGlobals.appVersion);
	}

	protected static void fillProductListParams(HashMap<String, String> pa)
	{
		fillCommonParams(pa);
		pa.put("cmd", "getprdlist");
		pa.put("user_code", AppGlobals.userId);
	}
}
