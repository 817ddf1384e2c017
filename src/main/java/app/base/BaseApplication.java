/*
 * Sets up the application at start. It loads AppConfig and picks test URLs when the build
 * environment is "sit", otherwise production URLs. It then points h5BaseUrl at the local dist
 * folder, starts the libraries and listens for connectivity changes. Last, it builds an H5Updater
 * on the "cschsam" preferences and asks it to check for an update. When the update-completed
 * broadcast arrives, the downloaded package is restored. h5Loaded and h5Refreshed are plain flags
 * that only markLoaded and markRefreshed set.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.tools.AppConfig;
import app.tools.AppGlobals;
import app.tools.H5Updater;
import hs.csc.com.am.service.ConnectionChangeReceiver;

public class BaseApplication extends AppGlobals
{
	public boolean h5Loaded;
	public boolean h5Refreshed;
	private H5Updater h5Updater;

	@Override
	public void onCreate()
	{
		super.onCreate();
		AppConfig.getInstance().loadConfig(this);
		if ("sit".equals(AppConfig.getInstance().getBuildEnv()))
			useTestUrls();
		else
			useProductionUrls();
		h5BaseUrl = "file://" + getFilesDir().getAbsolutePath() + "/dist/";
		Utils.init(this);
		Fresco.initialize(this);
		registerReceiver(new ConnectionChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		SharedPreferences prefs = getSharedPreferences("cschsam", 0);
		// h5Updater has to exist before the receiver below is registered, because onReceive
		// dereferences it.
		h5Updater = new H5Updater(this, prefs, prefs.edit());
		BroadcastReceiver h5Receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				h5Updater.restoreDownloadedH5(BaseApplication.this);
			}
		};
		IntentFilter h5Filter = new IntentFilter("com.csc.aolaigo.updateh5compoleted.ACTION");
		// On API 33 and above the receiver is registered as not exported. Older versions use the
		// overload without flags.
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(h5Receiver, h5Filter, RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(h5Receiver, h5Filter);
		// The check starts only after the receiver is registered, so any completion broadcast sent
		// from here on reaches it.
		h5Updater.checkH5Update();
	}

	public void markLoaded(boolean loaded)
	{
		h5Loaded = loaded;
	}

	public void markRefreshed(boolean refreshed)
	{
		h5Refreshed = refreshed;
	}
}
