/*
 * Pull-to-refresh handler for AllGoodsAuditFragment that reads the fragment's current filters and
 * page counter and requests the goods audit list again.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.net.ApiService;

final class AllGoodsRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
  final AllGoodsAuditFragment owner;

  AllGoodsRefreshListener(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    // Refresh starts over at page 1. Code 111 makes AllGoodsMessageHandler replace couponList.
    owner.pageNo = 1;
    // The filters are read at refresh time, so edits made since the last search apply; pageNo is
    // sent as a string.
    ApiService.getGoodsAuditListType1(owner.getActivity(), owner.brandId, owner.goodsName, owner.goodsCode, owner.auditStatus, "" + owner.pageNo, owner.responseHandler, 111, false);
  }
}
