/*
 * Click handler that dismisses the dialog given at construction. DateRangeDialog puts it on its
 * cancel button, so cancelling sends no dates to the result listener.
 */
package hs.csc.com.am.ui.mine.dialog;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final DateRangeDialog owner;
    final Dialog dialog;
    CancelClickListener(DateRangeDialog dateRangeDialog, Dialog dialog) {
        owner = dateRangeDialog;
        this.dialog = dialog;
    }

    @Override
   public final void onClick(View view) {
        dialog.dismiss();
    }
}
