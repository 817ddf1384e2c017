/*
 * Singleton run at start-up. It opens the "cschsam" preferences file, records whether a network is
 * up, installs the web page bundle through H5Initializer, and then fills the device id and app
 * version in AppGlobals. The context passed to init must be the StartActivity itself.
 */
package app.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import hs.csc.com.am.ui.home.activity.StartActivity;
import hs.csc.com.am.util.NetworkUtil;
import hs.csc.com.am.util.PreferenceHelper;

public final class AppInitializer
{
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private static AppInitializer instance;

	private H5Initializer h5Initializer;
	private AppInitializer()
	{
	}

	public final static AppInitializer getInstance()
	{
		if (instance == null)
		{
			instance = new AppInitializer();
		}
		return instance;
	}

	public final void init(Context context)
	{
		prefs = context.getSharedPreferences("cschsam", 0);
		prefsEditor = prefs.edit();
		// Sets networkConnected only to true. When offline, the flag keeps its previous value.
		if (NetworkUtil.isNetworkConnected(context))
		{
			AppGlobals.networkConnected = true;
		}
		// Any Context other than a StartActivity makes this cast throw ClassCastException.
		this.h5Initializer=new H5Initializer((StartActivity)context, prefs, prefsEditor);
		// A failure while installing the pages is printed and start-up carries on.
		try {
			this.h5Initializer.copyH5Assets();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(!PreferenceHelper.getInstance(context).isFirstLaunch()){
			PreferenceHelper.getInstance(h5Initializer.activity).sharedPreferences.getString("name", "");
			PreferenceHelper.getInstance(h5Initializer.activity).readDesEncryptedString();
		}
		// The device id is read through Utils.getApp(), so that utility must be initialised before
		// init runs.
		AppGlobals.deviceId=Settings.Secure.getString(com.blankj.utilcode.util.Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
		AppGlobals.appVersion = DeviceInfo.getPackageInfo(context).versionName;
	}

}
