/*
 * Ties a popup's dismissal to AllGoodsAuditFragment's searchArrow image, so the arrow's state
 * follows the popup.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * 下拉箭头的监听
 */
final class SearchArrowResetListener implements PopupWindow.OnDismissListener{
    
    /**
     * The fragment whose searchArrow is reset; it is set once in the constructor.
     */
    final AllGoodsAuditFragment baseFragment;
    
    SearchArrowResetListener(AllGoodsAuditFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    /**
     * Fires on every dismissal of the popup it is attached to, resetting the fragment's arrow to
     * point down.
     */
    @Override
    public void onDismiss() {
        baseFragment.searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
