/*
 * On load-more for AuditListFragment3, raises pageNo before the request, so page 1 becomes 2, then
 * asks for that page of the current search with request code 112 on the fragment's handler.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.net.ApiService;

final class LoadMoreListener3 implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final AuditListFragment3 fragment;

    LoadMoreListener3(AuditListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        fragment.pageNo = fragment.pageNo + 1;
        ApiService.getGoodsAuditListType1(fragment.getActivity(), fragment.brandId, fragment.brandName, fragment.code, fragment.status,
                fragment.pageNo + "", fragment.handler, 112, false);
    }
}
