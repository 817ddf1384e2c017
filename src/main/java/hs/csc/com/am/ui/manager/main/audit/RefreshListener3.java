/*
 * On pull-to-refresh for AuditListFragment3, resets pageNo to 1 and requests the current brandId,
 * brandName, code and status filter again with code 111, so the next load-more asks for page 2.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.net.ApiService;

final class RefreshListener3 implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final AuditListFragment3 fragment;

    RefreshListener3(AuditListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        fragment.pageNo = 1;
        ApiService.getGoodsAuditListType1(fragment.getActivity(), fragment.brandId, fragment.brandName, fragment.code, fragment.status,
                fragment.pageNo + "", fragment.handler, 111, false);
    }
}
