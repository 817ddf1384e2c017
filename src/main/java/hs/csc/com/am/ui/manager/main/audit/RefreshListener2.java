/*
 * Reloads the first page for an AuditListWithStatusFragment on pull-down, using the filters the
 * fragment still holds. pageNo is reset to 1, and the reply with what 111 replaces the list.
 */
package hs.csc.com.am.ui.manager.main.audit;

import hs.csc.com.am.net.ApiService;

/**
 * 实现刷新（下拉刷新，顶部刷新）的监听器
 */
final class RefreshListener2 implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    
    final AuditListWithStatusFragment baseFragment;
    
    RefreshListener2(AuditListWithStatusFragment auditListFragment) {
        baseFragment = auditListFragment;
    }
    
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        baseFragment.pageNo = 1;
        // 开始刷新
        ApiService.getGoodsAuditListType2(baseFragment.getActivity(), baseFragment.brandId, baseFragment.name, baseFragment.code, //
                baseFragment.status, baseFragment.pageNo + "",baseFragment.handler, 111,false);
    }
}
