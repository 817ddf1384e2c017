/*
 * Installs the web page bundle into the app's files directory at start-up, steered by flags in the
 * shared preferences file. A higher app version code forces a fresh copy of the bundled archive.
 * Otherwise, an archive that DownLoadService has flagged as complete replaces the unpacked pages.
 */
package app.tools;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import hs.csc.com.am.ui.home.activity.StartActivity;
import hs.csc.com.am.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class H5Initializer {
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;	
	public StartActivity activity;
	public H5Initializer(StartActivity activity,SharedPreferences prefs,SharedPreferences.Editor prefsEditor){
		this.activity=activity;
		this.prefs=prefs;
		this.prefsEditor=prefsEditor;
	}
	
	public final void copyH5Assets() throws FileNotFoundException{
		// a newer app build brings its own bundled pages
		if(DeviceInfo.getVersionCode(activity)>prefs.getInt("version", 1)){
			prefsEditor.putBoolean("isFirstCopy", true);
			prefsEditor.putString("h5Version", FileUtil.getMetaDataString(activity, "h5Version"));
			prefsEditor.commit();
		}		
		// isFirstCopy defaults to true, so a fresh install copies the bundle even when the version
		// check above did not fire.
		if(prefs.getBoolean("isFirstCopy",true)){
			Log.v("abc", "copy assert");
			AssetManager asset = activity.getAssets();
			try{
				String h5Version = FileUtil.getMetaDataString(activity, "h5Version");
				// The archive is unzipped only when the bundled h5Version differs from the
				// smallCode preference. The flags below are cleared either way, so a matching
				// version skips the unzip but still counts as copied.
				if (!h5Version.equals(prefs.getString("smallCode", ""))){
					FileUtil.unzip(asset.open("dist.zip"), activity.getFilesDir().getAbsolutePath() + "/");
				}
				prefsEditor.putBoolean("isFirstCopy", false);
				prefsEditor.putInt("version", DeviceInfo.getVersionCode(activity));
				prefsEditor.commit();
			}catch (IOException e){
				e.printStackTrace();
			}
		}else{
			// Deleting dist first keeps files from an older bundle from mixing with the new ones.
			// A missing dist.zip throws FileNotFoundException out of this method before the flag
			// is cleared, so the next start tries again.
			if(prefs.getBoolean("downloadComplete", false)){
				FileUtil.deleteRecursively(new File(activity.getFilesDir().getAbsolutePath()+"/dist/"));
				File f=new File(activity.getFilesDir().getAbsolutePath()+"/dist.zip");
				FileUtil.unzip(new FileInputStream(f),activity.getFilesDir().getAbsolutePath()+"/");
				Log.v("abc", "copy download");
				prefsEditor.putBoolean("downloadComplete", false);
				prefsEditor.commit();
			}
		}	

	}
}
