/*
 * Pull-down refresh: resets pageIndex to 1 and asks for page 1 as what 110, whose good reply
 * replaces the whole list in NoticeHandler.
 */
package hs.csc.com.am.ui.attention.acitivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hs.csc.com.am.net.ApiService;

final class NoticeRefreshListener implements OnRefreshListener {

    final NoticeActivity activity;

    NoticeRefreshListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshlayout) {

        activity.pageIndex = 1;
        // Adding an empty string turns the page number into text, so 1 is sent as "1".
        ApiService.getNewsList(activity, activity.pageIndex + "", activity.handler, 110, false);
    }

}
