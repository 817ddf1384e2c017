/*
 * On pull-up, advances pageNumber and requests that page of audit goods with the fragment's
 * current filters, tagging the reply 112 for responseHandler.
 */
package hs.csc.com.am.ui.manager.main.audit;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hs.csc.com.am.net.ApiService;

// 上拉加载监听类
final class FragmentLoadMoreListener implements OnLoadMoreListener {

    final AuditListFragment4 fragment;

    FragmentLoadMoreListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The page is incremented before the request, so 1 becomes 2 and is sent as the string
        // "2".
        fragment.pageNumber++;
        ApiService.getGoodsAuditListType1(fragment.getActivity(), fragment.brandId, fragment.brandName, fragment.goodsCode,
                fragment.auditStatus, fragment.pageNumber + "", fragment.responseHandler, 112, false);
    }

}
