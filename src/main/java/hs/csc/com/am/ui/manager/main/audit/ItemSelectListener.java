/*
 * Puts the picked history entry into AllGoodsAuditFragment's code field; position indexes
 * historyList.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.TextUtils;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class ItemSelectListener implements IntCallback {
  final AllGoodsAuditFragment owner;

  ItemSelectListener(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onSelect(int position) {
    owner.codeEdit.setText(owner.historyList.get(position));
    // The cursor moves to the end only for a non-empty entry.
    if (!TextUtils.isEmpty(owner.historyList.get(position))) {
      owner.codeEdit.setSelection(owner.historyList.get(position).length());
    }
  }
}
