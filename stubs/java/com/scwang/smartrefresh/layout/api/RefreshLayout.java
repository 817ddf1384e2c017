// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): the RefreshLayout API the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
	RefreshLayout setOnRefreshListener(OnRefreshListener listener);
	RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
	RefreshLayout setEnableLoadMore(boolean enabled);
	RefreshLayout setFooterHeight(float dp);
	RefreshLayout finishRefresh();
	RefreshLayout finishRefresh(int delayed);
	RefreshLayout finishRefresh(boolean success);
	RefreshLayout finishLoadMore();
	RefreshLayout finishLoadMore(int delayed);
}
