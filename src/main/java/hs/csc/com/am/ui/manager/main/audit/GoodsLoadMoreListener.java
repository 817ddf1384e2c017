/*
 * Load-more handler for AuditListFragment2 that asks for the next page of the type-2 goods audit
 * list with the fragment's current filters.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.net.ApiService;

final class GoodsLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
  final AuditListFragment2 owner;

  GoodsLoadMoreListener(AuditListFragment2 auditListFragment2) {
    this.owner = auditListFragment2;
  }

  @Override
  public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    // pageNo is raised before the request, so page 1 is followed by page 2. Replies use code 112.
    owner.pageNo = owner.pageNo + 1;
    // pageNo is shared with GoodsRefreshListener, which resets it to 1; brandId, name, code and
    // status are the same filters a refresh sends.
    ApiService.getGoodsAuditListType2(owner.getActivity(), owner.brandId, owner.name, owner.code, owner.status, "" + owner.pageNo, owner.handler, 112, false);
  }
}
