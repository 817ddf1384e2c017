/*
 * Reloads the upper-shelf award data on pull-to-refresh by calling loadData with false;
 * UpperShelfAwardHandler ends the refresh once results arrive.
 */
package hs.csc.com.am.ui.mine.acitivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

final class UpperShelfRefreshListener implements OnRefreshListener {
    final UpperShelfAwardActivity activity;

    UpperShelfRefreshListener(UpperShelfAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {

        activity.loadData(false);
    }
}
