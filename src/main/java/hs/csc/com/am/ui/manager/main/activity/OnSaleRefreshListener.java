package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

/**
 * OnSaleActivity 刷新监听器，当列表触发刷新事件的时候，会回调此监听器。
 */

final class OnSaleRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    /**
     * 持有 OnSaleActivity 的引用
     */
    final OnSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 OnSaleActivity 的引用。
     *
     * @param activity OnSaleActivity 的实例对象
     */
    OnSaleRefreshListener(OnSaleActivity activity) {
        // page, brandId and searchCode are read from the activity at each refresh, not copied
        // here. The reply goes to activity.handler as message 111.
        this.activity = activity;
    }

    /**
     * 下拉刷新触发后执行该方法
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public final void onRefresh(final com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //下拉刷新的时候重置页码
        activity.page = 1;
        //从第一页重新请求数据
        ApiService.getCategoryList(activity, "1", activity.brandId, "1", activity.searchCode, activity.handler, 111, false);
    }
}
