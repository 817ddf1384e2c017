/*
 * Shows the goods-kill screen's pinned select-all bar whenever the in-list header is not at the
 * top.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class GoodsKillScrollListener extends RecyclerView.OnScrollListener {

    final GoodsKillActivity activity;

    GoodsKillScrollListener(GoodsKillActivity goodsKillActivity)
    {
        activity = goodsKillActivity;
    }

    // Hides the pinned bar only while the in-list header is still at the top
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // Probes the row one header height below the top of the list.
        View childView = recyclerView.findChildViewUnder(0.0F, activity.allCheckLayout.getHeight());
        int childIndex = recyclerView.getChildLayoutPosition(childView);
        // The bar shows when that row is not row 0 or its top is below the list's top edge; unlike
        // the audit list, no check boxes are synced here.
        if ((childView.getTop() > 0) || (childIndex != 0)) {
            activity.allCheckTopLayout.setVisibility(View.VISIBLE);
        } else {
            activity.allCheckTopLayout.setVisibility(View.GONE);
        }
    }
}
