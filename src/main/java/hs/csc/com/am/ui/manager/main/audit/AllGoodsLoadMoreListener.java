/*
 * Load-more callback for AllGoodsAuditFragment. It advances the fragment's page counter and
 * requests that page with the same brand, name, code and status filters the last search used.
 * Ending the loading animation is left to AllGoodsMessageHandler's case 112.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.net.ApiService;

final class AllGoodsLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
  final AllGoodsAuditFragment owner;

  AllGoodsLoadMoreListener(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    // Raised before the request. Code 112 makes AllGoodsMessageHandler append to couponList.
    owner.pageNo = owner.pageNo + 1;
    // Starting from page 1, the first load-more sends "2".
    ApiService.getGoodsAuditListType1(owner.getActivity(), owner.brandId, owner.goodsName, owner.goodsCode, owner.auditStatus, "" + owner.pageNo, owner.responseHandler, 112, false);
  }
}
