/*
 * Pull-up paging for the audit goods list, using the activity's current filter fields.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.net.ApiService;

final class AuditListLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

  final AuditListActivity activity;

  AuditListLoadMoreListener(AuditListActivity auditListActivity) {
    activity = auditListActivity;
  }

  // Loads the next page of goods
  @Override
  public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout)
  {
    // Incremented before the request, so the first load-more after a refresh asks for page 2.
    ++activity.pageNumber;
    // The reply returns to resultHandler as message 112, which AuditListHandler appends.
    ApiService.getGoodsAuditListType1(activity, this.activity.categoryId, this.activity.goodsName, this.activity.goodsCode, this.activity.status, "" + this.activity.pageNumber, this.activity.resultHandler, 112, false);
  }

}
