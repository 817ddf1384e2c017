// Stand-in for the TuSdk camera: a plain choice between taking a picture and the album; the album
// goes to the delegate's onTuAlbumDemand, the picture to the system camera (ACTION_IMAGE_CAPTURE,
// after the CAMERA permission), cut to the centre square when the option asks for a 1:1 view.
package org.lasque.tusdk.impl.components.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public class TuCameraFragment extends TuFragment {

    public interface TuCameraFragmentDelegate {
        boolean onTuCameraFragmentCapturedAsync(TuCameraFragment fragment, TuSdkResult result);

        void onTuCameraFragmentCaptured(TuCameraFragment fragment, TuSdkResult result);

        void onTuAlbumDemand(TuCameraFragment fragment);

        /**
         * Unlike the TuSdk camera, which reports failures through this callback, this stub never
         * calls onComponentError: a cancelled dialog, a refused CAMERA permission or a picture
         * that fails to load only dismisses the fragment.
         */
        void onComponentError(TuFragment fragment, TuSdkResult result, Error error);
    }

    private TuCameraFragmentDelegate delegate;
    boolean square;

    public void setDelegate(TuCameraFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void start(final Intent request) {
        new AlertDialog.Builder(getActivity()).setItems(new CharSequence[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    capture(request);
                } else {
                    delegate.onTuAlbumDemand(TuCameraFragment.this);
                    dismissActivity();
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissActivity();
            }
        }).show();
    }

    private void capture(Intent request) {
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            super.start(request);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            super.start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } else {
            dismissActivity();
        }
    }

    @Override
    protected boolean square() {
        return square;
    }

    @Override
    protected void onPicked(TuSdkResult result) {
        if (!delegate.onTuCameraFragmentCapturedAsync(this, result)) delegate.onTuCameraFragmentCaptured(this, result);
        dismissActivity();
    }
}
