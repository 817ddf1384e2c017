/*
 * Static helpers for the app's own package info, a device-info string in single-quoted JSON-like
 * form, and a check for four-character alphanumeric codes.
 */
package app.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class DeviceInfo
{
	public static PackageInfo getPackageInfo(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		}
		catch (Exception e)
		{
			// When the lookup fails, an empty PackageInfo comes back. versionCode is then 0, and
			// getInfo writes "null" as the version.
			return new PackageInfo();
		}
	}

	public static int getVersionCode(Context context)
	{
		return getPackageInfo(context).versionCode;
	}

	public static String getInfo(Context context)
	{
		return "{'os':'android','version':'" + getPackageInfo(context).versionName + "','model':'" + Build.MODEL
				+ "','imei':'" + AppGlobals.deviceId + "'}";
	}

	public static boolean isValidCode(String code)
	{
		// matches must cover the whole string, so "a1B2" passes while "a1B" and "a1B2c" fail. A
		// null code throws NullPointerException.
		return code.matches("[0-9a-zA-Z]{4}");
	}
}
