/*
 * Sets the fragment's picIndex to 2, then calls setPicUrl with an empty string, so the index is
 * already current during that call.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

final class DescDeleteClickListener3 implements View.OnClickListener {

    final PictureFragment fragment;

    DescDeleteClickListener3(final PictureFragment context) {
        this.fragment = context;

    }

    @Override
    public final void onClick(View v) {
        fragment.picIndex = 2;
        fragment.setPicUrl("");
    }

}
