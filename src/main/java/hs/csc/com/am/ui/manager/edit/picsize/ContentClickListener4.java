/*
 * A click handler that passes the fragment's contentText4 view to the static
 * PictureFragment.focusView.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

final class ContentClickListener4 implements View.OnClickListener {

    final PictureFragment fragment;

    ContentClickListener4(final PictureFragment context) {
        this.fragment = context;

    }

    @Override
    public final void onClick(View v) {
        PictureFragment.focusView(fragment.contentText4);
    }

}
