/*
 * A click handler that passes the fragment's descText4 view to the static
 * PictureFragment.focusView.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

final class DescClickListener4 implements View.OnClickListener {

    final PictureFragment fragment;

    DescClickListener4(final PictureFragment context) {
        this.fragment = context;

    }

    @Override
    public final void onClick(View v) {
        PictureFragment.focusView(fragment.descText4);
    }

}
