package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

/**
 * WillSaleActivity 刷新监听器，当列表触发刷新事件的时候，会回调此监听器。
 */

final class WillSaleRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    /**
     * 持有 WillSaleActivity 的引用
     */
    final WillSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WillSaleActivity 的引用。
     *
     * @param activity WillSaleActivity 的实例对象
     */
    WillSaleRefreshListener(WillSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新触发后执行该方法
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public final void onRefresh(final com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Resetting pageIndex first keeps it in step, because the 111 reply raises it to 2 on
        // success. "0" matches the load-more and brand-list requests.
        activity.pageIndex = 1;
        //获取品牌下面所有商品列表
        ApiService.getCategoryList(activity, "1", activity.brandId, "0", activity.barCode, activity.handler, 111, false);
    }
}
