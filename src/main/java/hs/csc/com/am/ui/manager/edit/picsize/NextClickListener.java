/*
 * A click handler that switches the hosting DetailGraphUploadActivity to its second tab; the
 * fragment must be attached to an activity of that type.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

import hs.csc.com.am.ui.manager.edit.activity.DetailGraphUploadActivity;

final class NextClickListener implements View.OnClickListener {

    final PictureFragment fragment;

    NextClickListener(final PictureFragment context) {
        this.fragment = context;
    }

    @Override
    public final void onClick(View v) {
        ((DetailGraphUploadActivity) fragment.getActivity()).selectSecondTab();
    }

}
