/*
 * Shows a two-button dialog in which cancel just closes, and the settings button opens this app's
 * details page in system settings through a package URI built from the activity's package name.
 */
package hs.csc.com.am.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Told when a permission is denied for good: offers the app's settings page to grant it there.
 */
public final class PermissionResultView {

	public static void show(final Activity activity) {
		new AlertDialog.Builder(activity).setMessage("权限已被拒绝，请在设置中开启")
				.setNegativeButton("取消", null)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
								Uri.parse("package:" + activity.getPackageName())));
					}
				}).show();
	}
}
