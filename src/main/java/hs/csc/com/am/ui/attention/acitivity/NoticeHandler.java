/*
 * Applies the news list replies for the notice screen. What 110 replaces newsList with the first
 * page, what 111 appends a later page, and other codes are ignored. A reply counts as good only
 * when its error field is the exact text "0"; otherwise its msg is shown in a short toast.
 */
package hs.csc.com.am.ui.attention.acitivity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.ui.attention.bean.NewsListBean;

import java.util.List;

final class NoticeHandler extends Handler {

    final NoticeActivity activity;

    NoticeHandler(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                // The refresh indicator is stopped before the reply is checked, so it also ends on
                // failure.
                activity.refreshLayout.finishRefresh();
                // msg.obj must be a NewsListBean, or this cast throws ClassCastException.
                NewsListBean firstPage = (NewsListBean) msg.obj;
                // Example: error "0" loads the items, while error "1", "" or null shows msg
                // instead.
                if (!TextUtils.isEmpty(firstPage.getError()) && "0".equals(firstPage.getError())) {
                    List<NewsListBean.DataEntity.ItemsEntity> items = firstPage.getData().getItems();
                    activity.newsList.clear();
                    // A null item list leaves newsList cleared, so the screen shows no rows.
                    if (items != null) {
                        activity.newsList.addAll(items);
                    }
                    activity.adapter.setItems(activity.newsList);
                } else {
                    Toast.makeText(activity, firstPage.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 111:
                // The load-more indicator is stopped first, whatever the outcome.
                activity.refreshLayout.finishLoadMore();
                NewsListBean nextPage = (NewsListBean) msg.obj;
                if (!TextUtils.isEmpty(nextPage.getError()) && "0".equals(nextPage.getError())) {
                    List<NewsListBean.DataEntity.ItemsEntity> nextItems = nextPage.getData().getItems();
                    if (nextItems != null) {
                        activity.newsList.addAll(nextItems);
                        // An empty but non-null page still reaches setItems and redraws the same
                        // rows.
                        activity.adapter.setItems(activity.newsList);
                    }
                } else {
                    // The page was not loaded, so the next load more asks for it again.
                    activity.pageIndex--;
                    Toast.makeText(activity, nextPage.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
