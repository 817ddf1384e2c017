/*
 * Handles a tap on a brand popup row of an AuditListFragment2: the position indexes brands, the
 * brand's id becomes the string brandId filter, its name fills nameEdit, and the popup closes.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/**
 * 品牌列表被点击的事件
 */
final class FragmentBrandSelectListener implements IntCallback{

    final AuditListFragment2 listFragment2;

    FragmentBrandSelectListener(AuditListFragment2 auditListFragment2) {
        listFragment2 = auditListFragment2;
    }

    /**
     * 设置货品名称并隐藏列表
     */
    @Override
    public void onSelect(int position) {
        String brand = listFragment2.brands.get(position).getName();
        listFragment2.brandId = listFragment2.brands.get(position).getId() + "";
        listFragment2.nameEdit.setText(brand);
        listFragment2.brandPopup.dismiss();
    }
}
