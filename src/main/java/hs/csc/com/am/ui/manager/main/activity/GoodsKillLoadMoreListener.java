/*
 * Serves the refresh layout's load-more gesture by asking for the next goods audit page with the
 * activity's current brand, name, code and audit filters.
 */
package hs.csc.com.am.ui.manager.main.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hs.csc.com.am.net.ApiService;

final class GoodsKillLoadMoreListener implements OnLoadMoreListener
{
    final GoodsKillActivity activity;
    GoodsKillLoadMoreListener(GoodsKillActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout)
    {
        // The page index is raised before the call, so it already names the page being fetched.
        // The reply returns on the activity's handler as what 112.
        activity.pageIndex++;
        ApiService.getGoodsAuditListType2(activity, activity.brandName, activity.goodsName, activity.goodsCode, activity.auditState, "" + activity.pageIndex, activity.handler, 112, false);
    }
}
