/*
 * Restarts AccountingActivity's coupon list on pull-to-refresh by setting the shared pageNumber
 * back to 1 and requesting that page with the stored start and end times and brand filter; the
 * response goes to the activity's resultHandler tagged REQUEST_COUPON_LIST.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

/**
 * AccountingActivity 刷新监听器，当列表触发刷新事件的时候，会回调此监听器。
 */

final class AccountingRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    /**
     * 持有 AccountingActivity 的引用
     */
    final AccountingActivity activity;

    /**
     * 构造方法，初始化监听器并获取 AccountingActivity 的引用。
     *
     * @param activity AccountingActivity 的实例化对象
     */
    AccountingRefreshListener(AccountingActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新触发后执行该方法。
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //下拉重新加载的时候，页码置为1
        activity.pageNumber = 1;
        // pageNumber is sent as text, so the first page goes out as "1".
        ApiService.getCouponList(activity, activity.queryStartTime, activity.queryEndTime, "" + activity.pageNumber, activity.brandFilter, activity.resultHandler, AccountingActivity.REQUEST_COUPON_LIST, false);
    }
}
