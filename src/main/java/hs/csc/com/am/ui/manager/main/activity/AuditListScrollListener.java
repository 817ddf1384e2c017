/*
 * Keeps the audit list's pinned select-all bar in step with scrolling.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class AuditListScrollListener extends RecyclerView.OnScrollListener{
    final AuditListActivity activity;
    AuditListScrollListener(AuditListActivity auditListActivity)
    {
        activity = auditListActivity;
    }
    // Shows the pinned select-all bar once the in-list header has scrolled away, keeping both check boxes in sync
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // Probes the row one header height below the top; if that is row 0 with its top at or
        // above zero, the in-list header is still showing.
        View childView = recyclerView.findChildViewUnder(0.0F, activity.allCheckLayout.getHeight());
        int childIndex = recyclerView.getChildLayoutPosition(childView);
        if ((childView.getTop() <= 0) && (childIndex == 0)) {
            activity.topAllCheckLayout.setVisibility(View.GONE);
            // While the pinned bar is hidden its box copies the in-list box, and while it is shown
            // the in-list box copies it.
            activity.topSelectAllBox.setChecked(activity.selectAllCheck.isChecked());
            return;
        }
        activity.topAllCheckLayout.setVisibility(View.VISIBLE);
        activity.selectAllCheck.setChecked(activity.topSelectAllBox.isChecked());
    }
}
