/*
 * Filters the brand dropdown of AuditListFragment2 while its brand field is edited;
 * beforeTextChanged and afterTextChanged do nothing.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

//定义TextWatcher的方法
final class BrandSearchWatcher implements TextWatcher {
  final AuditListFragment2 owner;

  BrandSearchWatcher(AuditListFragment2 auditListFragment2) {
    this.owner = auditListFragment2;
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
    // Clearing the text shows every brand again. Any other text shows the brands whose names
    // contain s, with case respected, so "Sh" keeps "Shoes" but not "shoes".
    if (owner.nameEdit.getText().length() == 0) {
      owner.brands.clear();
      owner.brands.addAll(owner.allBrands);
    } else {
      owner.filteredBrands.clear();
      for (AuditBrandDataBean bean : owner.allBrands) {
        if (bean.getName().contains(s)) {
          owner.filteredBrands.add(bean);
        }
      }
      owner.brands.clear();
      owner.brands.addAll(owner.filteredBrands);
    }
    // brands is rebuilt in place, then handed to the adapter. The cursor goes to the end of the
    // text.
    owner.brandAdapter.setData(owner.brands, owner.brandPopup);
    owner.nameEdit.setSelection(owner.nameEdit.getText().length());
    owner.nameEdit.setFocusable(true);
    owner.nameEdit.setFocusableInTouchMode(true);
    owner.nameEdit.requestFocus();
    // brandPopup opens without taking focus, so nameEdit keeps receiving keystrokes; focusability
    // is then switched back on.
    owner.brandPopup.setFocusable(false);
    owner.brandPopup.show();
    owner.brandPopup.setFocusable(true);
  }
}
