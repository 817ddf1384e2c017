/*
 * Loads the next page of goods for an AuditListWithStatusFragment. pageNo is raised before the
 * request, so from page 1 the call asks for "2", and the reply with what 112 is appended to the
 * current list.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.net.ApiService;

/**
 * 实现加载更多（上拉加载更多，底部刷新）的监听器
 */
final class LoadMoreListener2 implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    
    final AuditListWithStatusFragment baseFragment;
    
    LoadMoreListener2(AuditListWithStatusFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        baseFragment.pageNo++;
        // 开始加载更多
        ApiService.getGoodsAuditListType2(baseFragment.getActivity(), baseFragment.brandId, baseFragment.name, baseFragment.code, //
                baseFragment.status,baseFragment.pageNo + "", baseFragment.handler, 112,false);
    }
}
