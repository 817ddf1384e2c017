/*
 * Starts runtime permission requests through XXPermissions: one asks for storage, phone-state and
 * camera together and ignores the result, the other asks for a single permission only when it is
 * missing and reacts to denial through ActivityPermissionCallback.
 */
package hs.csc.com.am.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

public final class PermissionUtil {

    /**
     * 请求权限
     */
    public static void requestPhoneStatePermissions(Activity activity) {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA)
                .request(new EmptyPermissionCallback());
    }

    /**
     * 请求权限
     *
     * @param context
     * @param permission
     */
    public static void requestPermission(Context context, String permission) {
        if (!XXPermissions.isHasPermission(context, permission)) {
            // The context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
            XXPermissions.with(activity)
                    .permission(permission)
                    .request(new ActivityPermissionCallback(activity));
        }
    }
}
