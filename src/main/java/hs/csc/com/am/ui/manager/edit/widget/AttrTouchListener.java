/*
 * Makes the text-mode field focusable again whenever it is touched.
 */
package hs.csc.com.am.ui.manager.edit.widget;

import android.view.MotionEvent;
import android.view.View;

final class AttrTouchListener implements View.OnTouchListener {
    final AttrItemView owner;

    AttrTouchListener(AttrItemView owner) {
        this.owner = owner;
    }

    @Override
    public  boolean onTouch(View v, MotionEvent event) {
        owner.contentEdit.setFocusable(true);
        owner.contentEdit.setFocusableInTouchMode(true);
        // Returning false leaves the touch unconsumed, so the EditText's normal touch handling
        // still runs.
        return false;
    }

}
