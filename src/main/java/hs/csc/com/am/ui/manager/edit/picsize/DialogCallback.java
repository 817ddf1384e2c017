/*
 * Forwards the dialog's camera and album choices to the hosting DetailGraphUploadActivity. The
 * fragment must be attached to an activity of that type, or the cast or the call fails.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import hs.csc.com.am.ui.manager.edit.activity.DetailGraphUploadActivity;
import hs.csc.com.am.view.CustomDialog;

final class DialogCallback implements CustomDialog.DialogListener {

    final PictureFragment fragment;

    DialogCallback(final PictureFragment context) {
        this.fragment = context;
    }

    @Override
    public final void onCameraClicked() {
        ((DetailGraphUploadActivity) fragment.getActivity()).openCamera();
    }

    @Override
    public final void onAlbumClicked() {
        ((DetailGraphUploadActivity) fragment.getActivity()).openAlbum();
    }

}
