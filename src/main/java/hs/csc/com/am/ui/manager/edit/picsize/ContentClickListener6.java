/*
 * Keeps the PictureFragment passed in at construction and, on every click, passes its contentText6
 * field to the static PictureFragment.focusView; the clicked view itself is ignored.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

/**
 * Focuses the sixth content field when its row is tapped.
 */
final class ContentClickListener6 implements View.OnClickListener {


    final PictureFragment host;

    ContentClickListener6(PictureFragment host) {

        this.host = host;
    }

    @Override
    public final void onClick(View v) {

        PictureFragment.focusView(host.contentText6);
    }
}
