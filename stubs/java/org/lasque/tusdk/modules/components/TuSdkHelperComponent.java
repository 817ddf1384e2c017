// Stand-in for the TuSdk helper component: presents the camera stand-in from the given activity.
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import org.lasque.tusdk.impl.activity.TuFragment;

public class TuSdkHelperComponent {
    private final Activity activity;

    public TuSdkHelperComponent(Activity activity) {
        this.activity = activity;
    }

    public Activity activity() {
        return activity;
    }

    public void presentModalNavigationActivity(TuFragment fragment, boolean filpAction) {
        fragment.open(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }
}
