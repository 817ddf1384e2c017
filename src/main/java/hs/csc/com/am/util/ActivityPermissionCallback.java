/*
 * Handles the outcome of a permission request made for an Activity: grants are ignored, and a
 * denial either hands the activity to PermissionResultView.show or shows a short toast, chosen by
 * the second callback argument.
 */
package hs.csc.com.am.util;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermission;

import java.util.List;

import hs.csc.com.am.view.PermissionResultView;

final class ActivityPermissionCallback implements OnPermission {
    final Activity activity;

    ActivityPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void hasPermission(List<String> granted, boolean isAll) {
    }

    @Override
    public final void noPermission(List<String> denied, boolean failed) {
        if (failed) {
            PermissionResultView.show(this.activity);
        } else {
            Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
        }
    }
}
