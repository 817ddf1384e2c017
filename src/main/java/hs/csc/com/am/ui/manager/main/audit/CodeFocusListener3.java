/*
 * Keeps codeEdit of AuditListFragment3 focusable only while it holds focus, and hides the keyboard
 * on every focus change.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

final class CodeFocusListener3 implements View.OnFocusChangeListener {
  final AuditListFragment3 owner;

  CodeFocusListener3(AuditListFragment3 auditListFragment3) {
    this.owner = auditListFragment3;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      owner.codeEdit.setFocusable(true);
      owner.codeEdit.setFocusableInTouchMode(true);
    } else {
      // Clearing focusable on loss is what onClick tests before calling focusEdit; there,
      // requestFocus triggers this hide before toggleSoftInput reopens the keyboard.
      owner.codeEdit.setFocusable(false);
      owner.codeEdit.setFocusableInTouchMode(false);
    }
    if (owner.inputManager.isActive()) {
      owner.inputManager.hideSoftInputFromWindow(owner.recyclerView.getWindowToken(), 0);
    }
  }
}
