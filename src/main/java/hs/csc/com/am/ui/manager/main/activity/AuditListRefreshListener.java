/*
 * Pull-down refresh for the audit goods list, restarting paging with the activity's current
 * filters.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

final class AuditListRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

   final AuditListActivity activity;

   AuditListRefreshListener(AuditListActivity auditListActivity) {
       activity = auditListActivity;
    }

    // Reloads the list from the first page
    @Override
    public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout)
    {
        // Resetting pageNumber here lets the next load-more continue from page 2.
        activity.pageNumber = 1;
        // The reply arrives as REQUEST_AUDIT_GOODS_LIST_TYPE1, which AuditListHandler uses to
        // replace the whole list.
        ApiService.getGoodsAuditListType1(activity, this.activity.categoryId, this.activity.goodsName, this.activity.goodsCode, this.activity.status, "" + this.activity.pageNumber, this.activity.resultHandler, AuditListActivity.REQUEST_AUDIT_GOODS_LIST_TYPE1, false);
    }

}
