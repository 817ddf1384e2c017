/*
 * Asks for the next page of OnSaleActivity goods when the list is pulled up, sending activity.page
 * as text with brandId, the fixed argument "1" and searchCode; the reply reaches the activity's
 * handler as what 112, and page is only read here, never advanced.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

/**
 * OnSaleActivity 加载更多监听器，当列表触发加载更多（上拉加载）事件的时候，会回调此监听器。
 */

final class OnSaleLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * 持有 OnSaleActivity 的引用
     */
    final OnSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 OnSaleActivity 的引用。
     *
     * @param activity OnSaleActivity 的实例对象
     */
    OnSaleLoadMoreListener(OnSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听器触发后执行该方法。
     */
    @Override
    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //上拉加载时，请求当前页码
        ApiService.getCategoryList(activity, activity.page + "", activity.brandId, "1", activity.searchCode, activity.handler, 112, false);
    }
}
