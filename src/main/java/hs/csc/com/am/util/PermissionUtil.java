package hs.csc.com.am.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.c_2;
import com.hjq.permissions.g;

public final class PermissionUtil {

    /**
     * 请求权限
     */
    public static void requestPhoneStatePermissions(Activity activity) {
        g.a(activity)
                .a(c_2.a_2.d)
                .a(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA)
                .a(new EmptyPermissionCallback());
    }

    /**
     * 请求权限
     *
     * @param context
     * @param permission
     */
    public static void requestPermission(Context context, String permission) {
        if (!g.a(context, permission)) {
            Activity activity = (Activity) context;
            g.a(activity)
                    .a(permission)
                    .a(new ActivityPermissionCallback(activity));
        }
    }
}
