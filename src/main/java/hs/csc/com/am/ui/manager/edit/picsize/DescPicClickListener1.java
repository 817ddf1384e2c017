/*
 * A click handler that calls the fragment's openPicker with index 0, the first of the slots 0 to
 * 3.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

final class DescPicClickListener1 implements View.OnClickListener {

    final PictureFragment fragment;

    DescPicClickListener1(final PictureFragment context) {
        this.fragment = context;

    }

    @Override
    public final void onClick(View v) {
        fragment.openPicker(0);
    }

}
