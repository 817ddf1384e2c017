package hs.csc.com.am.ui.attention.acitivity;

import com.scwang.smartrefresh.layout.a.e;

import hs.csc.com.am.net.ApiService;

final class NoticeLoadMoreListener implements e {

    final NoticeActivity activity;

    NoticeLoadMoreListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

        // Advances the page first, then requests it as what 111, which is appended.
        activity.pageIndex++;
        ApiService.getNewsList(activity, activity.pageIndex + "", activity.handler, 111, false);
    }

}
