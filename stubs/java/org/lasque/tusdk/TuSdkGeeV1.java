// Stand-in for the TuSdk GeeV1 component factory: the album is the system picker (ACTION_GET_CONTENT
// image/*), the multi-editor the square-crop stand-in.
package org.lasque.tusdk;

import android.app.Activity;
import android.content.Intent;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.modules.components.TuSdkComponent;

public class TuSdkGeeV1 {

    public static TuSdkComponent albumCommponent(final Activity activity, final TuSdkComponent.TuSdkComponentDelegate delegate) {
        return new TuSdkComponent() {
            @Override
            public void showComponent() {
                AlbumFragment album = new AlbumFragment();
                album.delegate = delegate;
                // Opens the system picker instead of the SDK's own album screen.
                album.open(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
            }
        };
    }

    public static TuEditMultipleComponent editMultipleCommponent(Activity activity, TuSdkComponent.TuSdkComponentDelegate delegate) {
        return new TuEditMultipleComponent(activity, delegate);
    }

    public static TuEditMultipleComponent editMultipleCommponent(TuFragment fragment, TuSdkComponent.TuSdkComponentDelegate delegate) {
        return new TuEditMultipleComponent(fragment.getActivity(), delegate);
    }

    public static class AlbumFragment extends TuFragment {
        TuSdkComponent.TuSdkComponentDelegate delegate;

        @Override
        protected void onPicked(TuSdkResult result) {
            delegate.onComponentFinished(result, null, this);
        }
    }
}
