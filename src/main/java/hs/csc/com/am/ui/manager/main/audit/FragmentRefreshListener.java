/*
 * On pull-down, resets pageNumber to 1 and requests the first page of audit goods with the current
 * filters, tagging the reply 111 for responseHandler.
 */
package hs.csc.com.am.ui.manager.main.audit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hs.csc.com.am.net.ApiService;

// 下拉刷新事件
final class FragmentRefreshListener implements OnRefreshListener {

    final AuditListFragment4 fragment;

    FragmentRefreshListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Because of this reset, a later load-more continues from page 2.
        fragment.pageNumber = 1;
        ApiService.getGoodsAuditListType1(fragment.getActivity(), fragment.brandId,
                fragment.brandName, fragment.goodsCode, fragment.auditStatus, fragment.pageNumber + "", fragment.responseHandler, 111, false);
    }

}
