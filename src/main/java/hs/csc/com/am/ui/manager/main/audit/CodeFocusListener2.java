/*
 * Mirrors codeEdit's focus into its focusable flags in AllGoodsAuditFragment and hides the
 * keyboard on each focus change.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

final class CodeFocusListener2 implements View.OnFocusChangeListener {
  final AllGoodsAuditFragment owner;

  CodeFocusListener2(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      owner.codeEdit.setFocusable(true);
      owner.codeEdit.setFocusableInTouchMode(true);
    } else {
      owner.codeEdit.setFocusable(false);
      owner.codeEdit.setFocusableInTouchMode(false);
    }
    // Runs for both gaining and losing focus. recyclerView's window token is used to name the
    // window.
    if (owner.inputMethodManager.isActive()) {
      owner.inputMethodManager.hideSoftInputFromWindow(owner.recyclerView.getWindowToken(), 0);
    }
  }
}
