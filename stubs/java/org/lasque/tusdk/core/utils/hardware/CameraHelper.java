// Stand-in for the TuSdk camera check: true (after an alert) when the device has no camera.
package org.lasque.tusdk.core.utils.hardware;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class CameraHelper {
    public static boolean showAlertIfNotSupportCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) return false;
        new AlertDialog.Builder(context).setMessage("此设备不支持相机").setPositiveButton("确定", null).show();
        return true;
    }
}
