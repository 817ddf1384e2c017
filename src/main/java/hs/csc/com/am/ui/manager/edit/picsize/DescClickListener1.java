/*
 * A click handler that passes the fragment's descText1 view to the static
 * PictureFragment.focusView.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

final class DescClickListener1 implements View.OnClickListener {

    final PictureFragment fragment;

    DescClickListener1(final PictureFragment context) {
        this.fragment = context;

    }

    @Override
    public final void onClick(View v) {
        PictureFragment.focusView(fragment.descText1);
    }

}
