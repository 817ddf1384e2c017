/*
 * Reports whether the device has no network, Wi-Fi or another connection, as 0, 1 or 2.
 */
package hs.csc.com.am.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**************************************************************
 * description: 网络是否可用
 */
public final class NetworkStateHelper {

	private Context				context;
	private NetworkInfo			networkInfo;
	private ConnectivityManager	connectivityManager;

	public NetworkStateHelper(Context context) {
		this.context = context;
		connectivityManager = (ConnectivityManager) this.context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// Captured once here, so getNetworkType reflects the network at construction time; a new
		// instance is needed to see later changes.
		networkInfo = connectivityManager.getActiveNetworkInfo();
	}

	/**
	 * 获取设备的网络类型
	 *
	 * @return 0为无网络连接，1为WIFI连接，2为其他连接
	 */
	public final int getNetworkType() {
		int netType = 0/*连接错误*/;
		// No active network gives a null networkInfo, which counts as 0.
		boolean connected = networkInfo != null && networkInfo.isConnected();
		if (connected) {
			int type = networkInfo.getType();
			if (type == ConnectivityManager.TYPE_WIFI) {
				netType = 1/*WIFI*/;
			} else {
				netType = 2/*其他连接*/;
			}
		}
		return netType;
	}
}
