/*
 * A callback for the album component that forwards the result, error and last fragment to the
 * activity's openEditComponent, then dismisses the component's activity.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

final class MasterGraphComponentDelegate implements TuSdkComponent.TuSdkComponentDelegate {

    final MasterGraphUploadActivity activity;

    MasterGraphComponentDelegate(final MasterGraphUploadActivity context) {
        this.activity = context;

    }

    @Override
    public final void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        activity.openEditComponent(result, error, lastFragment);
        // lastFragment must be non-null, since dismissActivity is called on it on every path.
        lastFragment.dismissActivity();
    }

}
