// Stand-in for the TuSdk fragment: a headless fragment on the caller's activity that starts the
// system intent (album: ACTION_GET_CONTENT, camera: ACTION_IMAGE_CAPTURE) and turns its answer
// (a content/file Uri, or the camera's "data" thumbnail) into a TuSdkResult.
package org.lasque.tusdk.impl.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.lasque.tusdk.core.TuSdkResult;

import java.io.InputStream;

public class TuFragment extends Fragment {

    public void open(Activity activity, Intent request) {
        activity.getFragmentManager().beginTransaction().add(this, null).commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
        start(request);
    }

    protected void start(Intent request) {
        startActivityForResult(request, 1);
    }

    /** Gets the picked picture; the default handle has nothing to report. */
    protected void onPicked(TuSdkResult result) {
    }

    protected boolean square() {
        return false;
    }

    public void dismissActivity() {
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bmp = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.getData() != null) {
                try {
                    InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                    bmp = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    bmp = null;
                }
            } else {
                bmp = data.getParcelableExtra("data");
            }
        }
        TuSdkResult result = TuSdkResult.of(getActivity(), bmp, square());
        if (result == null) dismissActivity();
        else onPicked(result);
    }
}
