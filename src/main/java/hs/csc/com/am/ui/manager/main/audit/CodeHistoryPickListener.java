/*
 * Fills AuditListFragment2's code field from its history dropdown when a row is picked, reading
 * historyList and writing codeEdit directly on the fragment.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.TextUtils;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class CodeHistoryPickListener implements IntCallback {
  /**
   * The fragment whose package fields the callback reads; historyList must still hold the picked
   * position when onSelect fires.
   */
  final AuditListFragment2 owner;

  CodeHistoryPickListener(AuditListFragment2 auditListFragment2) {
    this.owner = auditListFragment2;
  }

  @Override
  public final void onSelect(int position) {
    // position indexes historyList. The code field takes that entry and, unless it is empty, the
    // cursor goes after it.
    owner.codeEdit.setText(owner.historyList.get(position));
    if (!TextUtils.isEmpty(owner.historyList.get(position))) {
      owner.codeEdit.setSelection(owner.historyList.get(position).length());
    }
  }
}
