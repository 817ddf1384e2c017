/*
 * Ties nameEdit's focusable flags in AllGoodsAuditFragment to its focus state and hides the
 * keyboard each time focus changes.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

final class NameFocusListener2 implements View.OnFocusChangeListener {
  final AllGoodsAuditFragment owner;

  NameFocusListener2(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      owner.nameEdit.setFocusable(true);
      owner.nameEdit.setFocusableInTouchMode(true);
    } else {
      owner.nameEdit.setFocusable(false);
      owner.nameEdit.setFocusableInTouchMode(false);
    }
    // Hides the keyboard whenever the input method is active, whether nameEdit gained focus or
    // lost it.
    if (owner.inputMethodManager.isActive()) {
      owner.inputMethodManager.hideSoftInputFromWindow(owner.recyclerView.getWindowToken(), 0);
    }
  }
}
