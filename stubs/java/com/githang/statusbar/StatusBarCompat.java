// Stand-in for StatusBarCompat (com.githang.statusbar): colours the status bar, dark icons on a light bar.
package com.githang.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class StatusBarCompat {
	public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
		Window window = activity.getWindow();
		// Sets the colour directly, without the library's fallback for systems older than Android
		// 5.
		window.setStatusBarColor(color);
		View decor = window.getDecorView();
		int flags = decor.getSystemUiVisibility();
		decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}
}
