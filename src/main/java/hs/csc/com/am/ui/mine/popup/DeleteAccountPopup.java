/*
 * Shows a centered confirm-or-cancel popup for deleting one child account and dims the host
 * Activity while it is open. The caller sets the account id and a DeleteAccountListener, then
 * calls show. Confirming hands the id and this popup to the listener, while cancelling dismisses
 * directly. Closing restores the window alpha through DeleteAccountDismissListener.
 */
package hs.csc.com.am.ui.mine.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.util.ClickGuard;

public final class DeleteAccountPopup<T> implements
        View.OnClickListener {
    private View contentView;
    private PopupWindow popupWindow;
    private Context context;

    public DeleteAccountPopup(Context context) {
        this.context = context;
    }

    /**
     * Casts context to Activity, so the popup needs an Activity context; 0.2 dims on show and 1.0
     * restores on dismiss.
     */
    void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams localLayoutParams = ((Activity) this.context).getWindow().getAttributes();
        localLayoutParams.alpha = alpha;
        ((Activity) this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) this.context).getWindow().setAttributes(localLayoutParams);
    }

    private DeleteAccountListener listener;

    /**
     * Chainable; with no listener set, tapping confirm does nothing.
     */
    public final DeleteAccountPopup setListener(DeleteAccountListener listener) {
        this.listener = listener;
        return this;
    }

    private TextView cancelView, sureView;

    /**
     * Does nothing before the first show; otherwise closing also triggers the alpha restore.
     */
    public final void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }

    }

    public final void show(View anchor) {
        this.contentView = View.inflate(context, R.layout.delete_account_popwindow, null);
        if (this.popupWindow == null) {
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(android.R.color.transparent));
        this.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        this.cancelView = (TextView) this.contentView.findViewById(R.id.tv_cannel);
        this.sureView = (TextView) this.contentView.findViewById(R.id.tv_sure);
        this.cancelView.setOnClickListener(this);
        this.sureView.setOnClickListener(this);
        this.setWindowAlpha(0.2F);
        this.popupWindow.setOnDismissListener(new DeleteAccountDismissListener(this));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The confirm path never dismisses the popup itself; the listener receives this
                // popup and can call dismiss once the deletion is handled.
                if (!ClickGuard.isFastClick()) {
                    if (this.listener != null) {
                        // String concatenation turns an unset accountId into "null" rather than null.
                        // For example, if setAccountId was never called, the listener gets "null".
                        this.listener.onDelete(accountId + "", this);
                    }
                }
                break;
            case R.id.tv_cannel:
                this.popupWindow.dismiss();
                break;
        }
    }

    private String accountId;

    /**
     * Chainable; the value is read only when confirm is tapped, so it can be set before or after
     * show.
     */
    public final DeleteAccountPopup setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

}
