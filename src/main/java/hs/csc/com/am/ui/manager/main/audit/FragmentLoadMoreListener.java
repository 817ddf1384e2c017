package hs.csc.com.am.ui.manager.main.audit;

import com.scwang.smartrefresh.layout.a.e;

import hs.csc.com.am.net.ApiService;

// 上拉加载监听类
final class FragmentLoadMoreListener implements e {

    final AuditListFragment4 fragment;

    FragmentLoadMoreListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // The page counter is advanced before sending, even if the request later fails. Replies
        // use code 112.
        fragment.pageNumber++;
        ApiService.getGoodsAuditListType1(fragment.getActivity(), fragment.brandId, fragment.goodsName, fragment.goodsCode,
                fragment.auditStatus, fragment.pageNumber + "", fragment.responseHandler, 112, false);
    }

}
