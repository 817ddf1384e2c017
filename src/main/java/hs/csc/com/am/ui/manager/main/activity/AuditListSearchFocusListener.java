/*
 * Makes the code field focusable only while the watched view has focus, and hides the soft
 * keyboard on every focus change.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.view.View;

final class AuditListSearchFocusListener implements View.OnFocusChangeListener{
    final AuditListActivity activity;
    AuditListSearchFocusListener(AuditListActivity auditListActivity)
    {
        activity = auditListActivity;
    }
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            activity.codeEditText.setFocusable(true);
            activity.codeEditText.setFocusableInTouchMode(true);
        }
        else
        {
            activity.codeEditText.setFocusable(false);
            activity.codeEditText.setFocusableInTouchMode(false);
        }
        // Unlike AuditListFocusListener, this hides the keyboard without first checking that the
        // input method is active.
        activity.inputMethodManager.hideSoftInputFromWindow(activity.recyclerView.getWindowToken(), 0);
    }
}
