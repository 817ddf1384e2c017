/*
 * Restores the host window's alpha to full opacity when the delete-account popup closes, undoing
 * the dim applied in show.
 */
package hs.csc.com.am.ui.mine.popup;

import android.widget.PopupWindow;

final class DeleteAccountDismissListener implements PopupWindow.OnDismissListener {

    private final DeleteAccountPopup popup;

    DeleteAccountDismissListener(DeleteAccountPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        this.popup.setWindowAlpha(1.0F);
    }
}
