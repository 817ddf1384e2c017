/*
 * Follows the focus of the view this listener is attached to: the name field is focusable only
 * while that view has focus, and the soft keyboard is hidden on each change.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.view.View;

final class AuditListFocusListener implements View.OnFocusChangeListener {

  final AuditListActivity activity;

  AuditListFocusListener(AuditListActivity auditListActivity) {
    activity = auditListActivity;
  }

  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      activity.nameEditText.setFocusable(true);
      activity.nameEditText.setFocusableInTouchMode(true);
    }
    else {
      activity.nameEditText.setFocusable(false);
      activity.nameEditText.setFocusableInTouchMode(false);
    }
    // The keyboard is hidden only when the input method manager reports it active.
    if (activity.inputMethodManager.isActive()) {
      activity.inputMethodManager.hideSoftInputFromWindow(activity.recyclerView.getWindowToken(), 0);
    }
  }

}
