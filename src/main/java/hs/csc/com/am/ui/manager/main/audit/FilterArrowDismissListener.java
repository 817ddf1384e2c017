/*
 * Sets the brand arrow of AuditListFragment4 back to the down icon whenever the brand popup
 * closes, including dismissals that do not go through the arrow tap.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.widget.PopupWindow;

import hs.csc.com.am.R;

final class FilterArrowDismissListener implements PopupWindow.OnDismissListener {
    final AuditListFragment4 fragment;

    FilterArrowDismissListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.brandArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
    }
}
