/*
 * Routes the dialog's two choices. Camera calls the activity's openCamera. Album creates a new
 * helper component on the activity and shows the SDK album component, whose result
 * MasterGraphComponentDelegate handles.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

import hs.csc.com.am.view.CustomDialog;

final class MasterGraphUploadDialogListener implements CustomDialog.DialogListener {

    final MasterGraphUploadActivity activity;

    MasterGraphUploadDialogListener(final MasterGraphUploadActivity context) {
        this.activity = context;

    }

    @Override
    public final void onCameraClicked() {
        activity.openCamera();
    }

    @Override
    public final void onAlbumClicked() {
        activity.helperComponent = new TuSdkHelperComponent(activity);
        TuSdkGeeV1.albumCommponent(activity, new MasterGraphComponentDelegate(activity)).showComponent();
    }

}
