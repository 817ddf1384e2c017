/*
 * Reacts to the refresh layout's load-more gesture by requesting the next coupon page for
 * AccountingActivity, using its current query start and end times and brand filter. The reply goes
 * to the activity's resultHandler. Nothing here ends the loading animation; that is left to the
 * reply path.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

final class AccountingLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    final AccountingActivity activity;

    AccountingLoadMoreListener(AccountingActivity accountingActivity) {
        activity = accountingActivity;
    }

    // Loads the next page of coupons
    @Override
    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout)
    {
        // The page counter goes up before the request and is sent as a decimal string, so page 2
        // is sent as "2".
        ++activity.pageNumber;
        // Code 111 matches the case in AccountingHandler that appends a page.
        ApiService.getCouponList(activity, this.activity.queryStartTime, this.activity.queryEndTime, "" +  this.activity.pageNumber, activity.brandFilter, activity.resultHandler, 111, false);
    }

}
