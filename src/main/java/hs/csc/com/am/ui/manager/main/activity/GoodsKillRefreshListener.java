package hs.csc.com.am.ui.manager.main.activity;

import com.scwang.smartrefresh.layout.a.k;
import com.scwang.smartrefresh.layout.e.c_2;

import hs.csc.com.am.net.ApiService;

/**
 * Refresh restarts at page 1 and sends every current filter. Its reply arrives as what 111, while
 * load-more uses 112.
 */
final class GoodsKillRefreshListener implements c_2
{
    final GoodsKillActivity activity;
    GoodsKillRefreshListener(GoodsKillActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void a_(k it)
    {
        activity.pageIndex = 1;
        ApiService.getGoodsAuditListType2(activity, activity.brandName, activity.goodsName, activity.goodsCode, activity.auditState, (new StringBuilder()).append("").append(activity.pageIndex).toString(), activity.handler, 111, false);
    }
}
