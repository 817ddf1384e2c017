/*
 * Pull-to-refresh handler for AuditListFragment2 that resets the fragment's shared page counter
 * and requests the first page of the type-2 goods audit list.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.net.ApiService;

final class GoodsRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
  final AuditListFragment2 owner;

  GoodsRefreshListener(AuditListFragment2 auditListFragment2) {
    this.owner = auditListFragment2;
  }

  @Override
  public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    // Refresh restarts from page 1. Replies come to owner.handler under code 111, not the 112 used
    // for more pages.
    owner.pageNo = 1;
    // The filters are read now, so whatever the fragment last stored in brandId, name, code and
    // status applies.
    ApiService.getGoodsAuditListType2(owner.getActivity(), owner.brandId, owner.name, owner.code, owner.status, "" + owner.pageNo, owner.handler, 111, false);
  }
}
