/*
 * Returns the app's external cache directory path when external storage is mounted, otherwise the
 * internal cache directory path.
 */
package hs.csc.com.am.util;

import android.content.Context;
import android.os.Environment;

public class CacheDirUtil {

	private static final String TAG = CacheDirUtil.class.getSimpleName();

	/**
	 * 获取缓存目录
	 */
	public static String getDiskCacheDir(Context context) {
		String cachePath;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			//外部缓存目录
			cachePath = context.getExternalCacheDir().getPath();
		} else {
			//内部缓存目录
			cachePath = context.getCacheDir().getPath();
		}
		return cachePath;
	}
}
