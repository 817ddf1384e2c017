/*
 * Loads the next page of WillSaleActivity goods on pull-up, sending pageIndex as text with
 * brandId, the fixed argument "0" and barCode; the reply returns to the handler as what 112, where
 * pageIndex is advanced.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

/**
 * WillSaleActivity 上拉加载更多，在上拉完毕的时候会回调该监听器
 */

final class WillSaleLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * 持有 WillSaleActivity 的引用
     */
    final WillSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WillSaleActivity 的引用。
     *
     * @param activity WillSaleActivity 的实例对象
     */
    WillSaleLoadMoreListener(WillSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听器触发后执行该方法。
     */
    @Override
    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //请求当前页码的数据
        ApiService.getCategoryList(activity, activity.pageIndex + "", activity.brandId, "0", activity.barCode, activity.handler, 112, false);
    }
}
