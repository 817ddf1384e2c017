/*
 * Gives fragments one helper that writes a string into the "cschsam" preferences with commit,
 * which writes synchronously. The activities read that same file.
 */
package app.base;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment
{
	protected static void saveString(Context context, String key, String value)
	{
		context.getSharedPreferences("cschsam", 0).edit().putString(key, value).commit();
	}
}
