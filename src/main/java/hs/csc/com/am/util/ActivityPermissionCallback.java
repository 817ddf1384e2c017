package hs.csc.com.am.util;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.b_2;

import hs.csc.com.am.view.PermissionResultView;

final class ActivityPermissionCallback implements b_2 {
    final Activity activity;

    ActivityPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(boolean failed) {
        if (failed) {
            PermissionResultView.show(this.activity);
        } else {
            Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
        }
    }
}
