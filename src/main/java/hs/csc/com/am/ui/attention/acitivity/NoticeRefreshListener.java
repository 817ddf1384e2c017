package hs.csc.com.am.ui.attention.acitivity;

import com.scwang.smartrefresh.layout.a.k;
import com.scwang.smartrefresh.layout.e.c_2;

import hs.csc.com.am.net.ApiService;

/**
 * Resets paging to page 1 and requests it as what 110, which NoticeHandler uses to replace the
 * whole list.
 */
final class NoticeRefreshListener implements c_2 {

    final NoticeActivity activity;

    NoticeRefreshListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a_(k refreshlayout) {

        activity.pageIndex = 1;
        ApiService.getNewsList(activity, activity.pageIndex + "", activity.handler, 110, false);
    }

}
