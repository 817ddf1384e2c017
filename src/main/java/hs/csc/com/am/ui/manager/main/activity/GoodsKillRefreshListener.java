/*
 * Serves pull-to-refresh for the goods audit list by restarting at page 1 with the activity's
 * current filters.
 */
package hs.csc.com.am.ui.manager.main.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hs.csc.com.am.net.ApiService;

final class GoodsKillRefreshListener implements OnRefreshListener
{
    final GoodsKillActivity activity;
    GoodsKillRefreshListener(GoodsKillActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onRefresh(RefreshLayout refreshLayout)
    {
        // With pageIndex back at 1, a later load-more asks for page 2. This reply returns as what
        // 111, apart from load-more's 112.
        activity.pageIndex = 1;
        ApiService.getGoodsAuditListType2(activity, activity.brandName, activity.goodsName, activity.goodsCode, activity.auditState, "" + activity.pageIndex, activity.handler, 111, false);
    }
}
