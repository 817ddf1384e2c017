/*
 * A click listener that finishes the preview activity, returning to the screen below it in the
 * back stack.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.view.View;

final class GoodsPreviewBackListener implements View.OnClickListener {

    final GoodsPreviewActivity activity;

    GoodsPreviewBackListener(final GoodsPreviewActivity context) {
        this.activity = context;

    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
