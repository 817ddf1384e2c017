/*
 * Pull-up load more: raises pageIndex first and asks for that page as what 111, so with pageIndex
 * 1 the request is for page 2; NoticeHandler lowers it again on failure.
 */
package hs.csc.com.am.ui.attention.acitivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hs.csc.com.am.net.ApiService;

final class NoticeLoadMoreListener implements OnLoadMoreListener {

    final NoticeActivity activity;

    NoticeLoadMoreListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {

        activity.pageIndex++;
        ApiService.getNewsList(activity, activity.pageIndex + "", activity.handler, 111, false);
    }

}
