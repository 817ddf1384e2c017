/*
 * Singleton holding settings read from a properties asset bundled with the app. loadConfig must
 * run once with a Context; until then getBuildEnv returns the default "sit". The same load also
 * switches Logger output on or off from the logFlag property.
 */
package app.tools;

import android.content.Context;

import hs.csc.com.am.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class AppConfig
{
	private String buildEnv="sit";
	private String logFlag="false";
	private String isMobile="true";
	public static AppConfig instance;
	private String packageName;
	private String adbDebugEnabled="false";
	public static AppConfig getInstance(){
		if (instance==null){
			instance=new AppConfig();
		}
		return instance;
	}
	/**
	 * Returns null when the asset cannot be opened or read. loadConfig then keeps every field
	 * default.
	 */
	private Properties loadProperties(Context context){
		Properties props = null;
		try {
			InputStream propertiesIS=context.getAssets().open("aolaijet.properties");
			props = new Properties();
			props.load(propertiesIS);
			propertiesIS.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return props;
	}
	
	
    
	public final void loadConfig(Context context) {
		Properties props = this.loadProperties(context);
		if(props!=null){
			// A key missing from the file makes getProperty return null, and that null replaces
			// the default. For logFlag, parseBoolean(null) gives false.
			buildEnv=props.getProperty("isEvn");
			logFlag=props.getProperty("logFlag");
			isMobile=props.getProperty("isMoblie");
			packageName=props.getProperty("packagename");
			adbDebugEnabled=props.getProperty("enable_adb_debug");
			Logger.logEnabled=Boolean.parseBoolean(logFlag);
		}
	}
	
	public final String getBuildEnv() {
		return buildEnv;
	}

	
	
}
