/*
 * Loads the next page of WareHouseActivity goods on pull-up, sending activity.page as text with
 * brandId, the fixed argument "-1" and searchCode; the reply returns to the handler as what 112,
 * where page is advanced.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

/**
 * WareHouseActivity 上拉加载更多，在上拉完毕的时候会回调该监听器
 */

final class WareHouseLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * 持有 WareHouseActivity 的引用
     */
    final WareHouseActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WareHouseActivity 的引用。
     *
     * @param activity WareHouseActivity 的实例对象
     */
    WareHouseLoadMoreListener(WareHouseActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听器触发后执行该方法。
     */
    @Override
    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //请求当前页码的数据
        ApiService.getCategoryList(activity, activity.page + "", activity.brandId, "-1", activity.searchCode, activity.handler, 112, false);
    }
}
