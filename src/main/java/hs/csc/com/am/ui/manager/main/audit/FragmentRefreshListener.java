package hs.csc.com.am.ui.manager.main.audit;

import com.scwang.smartrefresh.layout.a.k;
import com.scwang.smartrefresh.layout.e.c_2;

import hs.csc.com.am.net.ApiService;

// 下拉刷新事件
final class FragmentRefreshListener implements c_2 {

    final AuditListFragment4 fragment;

    FragmentRefreshListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a_(k refreshLayout) {
        // Pull-to-refresh restarts at page 1 and uses reply code 111, the same as a fresh query.
        fragment.pageNumber = 1;
        ApiService.getGoodsAuditListType1(fragment.getActivity(), fragment.brandId,
                fragment.goodsName, fragment.goodsCode, fragment.auditStatus, fragment.pageNumber + "", fragment.responseHandler, 111, false);
    }

}
