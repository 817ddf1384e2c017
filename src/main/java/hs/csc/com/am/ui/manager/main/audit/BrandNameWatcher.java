/*
 * Filters the brand popup of an AuditListWithStatusFragment as nameEdit changes. An empty field
 * restores brands to all of allBrands. Otherwise filteredBrands is rebuilt from allBrands and
 * copied into brands, and the popup is refreshed and shown again while the field keeps focus.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

/**
 * 监听品牌的名称
 */
final class BrandNameWatcher implements TextWatcher{
    
    final AuditListWithStatusFragment baseFragment;
    
    BrandNameWatcher(AuditListWithStatusFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    /**
     * 文字变化的过程中调用
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("输入过程中执行该方法", "文字变化");
        //获取到输入的字符和设置的List进行比对，相同则显示出来
        if (baseFragment.nameEdit.getText().length() == 0) {
            baseFragment.brands.clear();
            baseFragment.brands.addAll(baseFragment.allBrands);
        } else {
            baseFragment.filteredBrands.clear();
            for (AuditBrandDataBean item : baseFragment.allBrands) {
                // A case-sensitive substring test on the typed text: "Ab" matches "XAbc" but not
                // "xabc".
                if (item.getName().contains(s)) {
                    baseFragment.filteredBrands.add(item);
                }
            }
            baseFragment.brands.clear();
            baseFragment.brands.addAll(baseFragment.filteredBrands);
        }
        //这里再次把datas传入adapter中
        baseFragment.brandAdapter.setData(baseFragment.brands, baseFragment.brandPopup);
        // Keeps the cursor at the end after each change.
        baseFragment.nameEdit.setSelection(baseFragment.nameEdit.getText().length());
        // 重新获取焦点
        baseFragment.nameEdit.setFocusable(true);
        baseFragment.nameEdit.setFocusableInTouchMode(true);
        baseFragment.nameEdit.requestFocus();
        // 重新显示并获取焦点
        baseFragment.brandPopup.setFocusable(false);
        baseFragment.brandPopup.show();
        baseFragment.brandPopup.setFocusable(true);
    }
    
    @Override
    public void afterTextChanged(Editable s) {
    }
}
