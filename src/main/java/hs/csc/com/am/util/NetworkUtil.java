/*
 * Checks whether the active network is both connected and in the CONNECTED state; a missing
 * service, no active network or any exception yields false.
 */
package hs.csc.com.am.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 *
 */
public final class NetworkUtil {
	/**
	 * 网络是否可用
	 *
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		boolean result = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cm != null) {
				final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
				if (networkInfo != null) {
					// Both checks must pass; a network that is still connecting returns false.
					if (networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			Logger.prepare();
			new StringBuilder("error=====").append(e.getMessage());
			Logger.finish();
		}
		return result;
	}
}
