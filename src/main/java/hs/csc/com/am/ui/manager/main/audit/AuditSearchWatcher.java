/*
 * Filters the brand dropdown of AllGoodsAuditFragment as its brand field changes; only
 * onTextChanged does any work.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

final class AuditSearchWatcher implements TextWatcher {
  final AllGoodsAuditFragment owner;

  AuditSearchWatcher(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  //输入之后触发
  @Override
  public final void afterTextChanged(Editable editable) {
    //输入后的那一时间就会触发到这里
  }

  //s 输入之前的原内容 start输入框初始位置 end原内容长度 count新增长度
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int end, int count) {
  }

  //s 输入后的内容 start输入后新增内容的开始位置 count新增长度
  //在写入文字过程中触发
  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    //输入过程中
    Log.e("输入过程中执行该方法", "文字变化");
    // An empty field restores the full allBrands. Otherwise the filter keeps names containing s,
    // case-sensitively, so "ab" matches "Cabin" but not "AB".
    if (owner.nameEdit.getText().length() == 0) {
      owner.brandsShown.clear();
      owner.brandsShown.addAll(owner.allBrands);
    } else {
      owner.filteredBrands.clear();
      for (AuditBrandDataBean bean : owner.allBrands) {
        if (bean.getName().contains(s)) {
          owner.filteredBrands.add(bean);
        }
      }
      owner.brandsShown.clear();
      owner.brandsShown.addAll(owner.filteredBrands);
    }
    owner.brandAdapter.setData(owner.brandsShown, owner.brandPopup);
    // Moves the cursor to the end and keeps nameEdit focused, so typing continues while the popup
    // is open.
    owner.nameEdit.setSelection(owner.nameEdit.getText().length());
    owner.nameEdit.setFocusable(true);
    owner.nameEdit.setFocusableInTouchMode(true);
    owner.nameEdit.requestFocus();
    // The popup is shown while non-focusable so that nameEdit keeps keyboard focus. The flag is
    // set back afterwards.
    owner.brandPopup.setFocusable(false);
    owner.brandPopup.show();
    owner.brandPopup.setFocusable(true);
  }
}
