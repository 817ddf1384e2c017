package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

/**
 * Keeps the current text of the first content field as its caption (inputTexts[0]).
 */
final class TitleClickListener1 implements View.OnClickListener {

    final PictureFragment fragment;

    TitleClickListener1(final PictureFragment context) {
        this.fragment = context;

    }

    @Override
    public final void onClick(View v) {
        fragment.inputTexts[0] = fragment.contentText1.getText().toString();
    }

}
