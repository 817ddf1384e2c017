package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

/**
 * Every tap hands host.contentText6 to PictureFragment.openPicker; which view was tapped is
 * ignored.
 */
final class UploadClickListener implements View.OnClickListener {


    final PictureFragment host;

    UploadClickListener(PictureFragment host) {

        this.host = host;
    }

    @Override
    public final void onClick(View v) {

        PictureFragment.openPicker(host.contentText6);
    }
}
