/*
 * Turns the nameArrow icon of an AuditListWithStatusFragment back to the down-arrow image whenever
 * the popup it listens to is dismissed.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

/**
 * 下拉箭头的监听
 */
final class DropdownArrowDismissListener implements PopupWindow.OnDismissListener{
    
    final AuditListWithStatusFragment listFragment;
    
    DropdownArrowDismissListener(AuditListWithStatusFragment auditListFragment) {
        listFragment = auditListFragment;
    }
    
    @Override
    public void onDismiss() {
        listFragment.nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
