/*
 * Handles a tap on a brand popup row of an AuditListWithStatusFragment: the position indexes
 * brands, the currently shown list, and that brand's id becomes the string brandId filter while
 * its name fills nameEdit before the popup closes.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/**
 * 品牌列表被点击的事件
 */
final class BrandItemSelectListener implements IntCallback{
    
    final AuditListWithStatusFragment baseFragment;
    
    BrandItemSelectListener(AuditListWithStatusFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    /**
     * 设置货品名称并隐藏列表 
     */
    @Override
    public void onSelect(int position) {
        String brand = baseFragment.brands.get(position).getName();
        baseFragment.brandId = baseFragment.brands.get(position).getId() + "";
        baseFragment.nameEdit.setText(brand);
        baseFragment.brandPopup.dismiss();
    }
}
