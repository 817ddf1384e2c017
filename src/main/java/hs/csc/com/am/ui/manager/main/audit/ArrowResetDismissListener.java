/*
 * Turns the searchArrow icon of an AuditListWithStatusFragment back to the down-arrow image each
 * time the popup this listener is registered on is dismissed, however it closed.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * 下拉箭头的监听
 */
final class ArrowResetDismissListener implements PopupWindow.OnDismissListener{
    
    final AuditListWithStatusFragment baseFragment;
    
    ArrowResetDismissListener(AuditListWithStatusFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    @Override
    public void onDismiss() {
        baseFragment.searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
