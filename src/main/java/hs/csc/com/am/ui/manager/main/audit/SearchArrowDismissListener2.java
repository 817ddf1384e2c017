/*
 * Sets the history arrow of AuditListFragment4 back to the down icon whenever the history popup
 * closes, since opening that popup sets it to up.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class SearchArrowDismissListener2 implements PopupWindow.OnDismissListener {
    final AuditListFragment4 fragment;

    SearchArrowDismissListener2(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
