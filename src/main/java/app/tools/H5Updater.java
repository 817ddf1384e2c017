/*
 * Checks the server for a newer page bundle and applies one already downloaded. checkH5Update
 * hands the handler to ApiService with code 110, which H5UpdateHandler matches.
 * restoreDownloadedH5 unpacks dist.zip once DownLoadService has set downloadComplete, then clears
 * WebView caches and flags the application.
 */
package app.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import app.base.BaseApplication;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;

public final class H5Updater
{
    public Context context;
    /**
     * Created as the object is constructed, with the no-argument Handler constructor. It therefore
     * binds to the Looper of the constructing thread, and replies are delivered there.
     */
    private Handler handler = new H5UpdateHandler(this);
	SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    
	public H5Updater(Context context, SharedPreferences prefs, SharedPreferences.Editor prefsEditor)
	{
		this.context = context;
		this.prefs = prefs;
		this.prefsEditor = prefsEditor;
	}
    public final void checkH5Update()
    {
    	ApiService.getNewH5(context, handler, 110, false);
    }
    public final void restoreDownloadedH5(BaseApplication application)
    {
    	try
		{
			// The flag is cleared only after a successful unzip. Any exception leaves it set, so a
			// later call retries.
			if(prefs.getBoolean("downloadComplete", false))
			{
				FileUtil.deleteRecursively(new File(context.getFilesDir().getAbsolutePath()+"/dist/"));
				File f=new File(context.getFilesDir().getAbsolutePath()+"/dist.zip");
				FileUtil.unzip(new FileInputStream(f),context.getFilesDir().getAbsolutePath()+"/");
				Log.v("abc", "copy download");
				prefsEditor.putBoolean("downloadComplete", false);
				prefsEditor.commit();
				// drop the WebView cache so the new pages get loaded
				try
				{
					// Cache-clearing failures are printed and do not stop the application flags
					// below from being set.
					new WebView(context).clearCache(true);
					context.deleteDatabase("webview.db");
					context.deleteDatabase("webviewCache.db");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// Reached only after a new bundle has been unpacked.
				application.markLoaded(true);
				application.markRefreshed(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }
}
