/*
 * Drives paging for the account grid from its scroll events, sharing state through fields of
 * AcountManageActivity. A drag sets the activity's loading flag and a fling or a stop clears it.
 * While the flag is set, onScroll records the first visible item in activity.position once the
 * grid bottom nears the screen bottom. When scrolling stops with the last item visible and at
 * least pageSize accounts loaded, it raises pageNo, shows the footer progress bar and calls
 * loadAccounts.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;

import hs.csc.com.am.util.DensityUtil;

/**
 * 账号列表滑动事件处理类
 */
final class AcountManageScrollListener implements AbsListView.OnScrollListener {
    /**
     * Activity whose loading, position, pageNo and list fields this listener reads and writes.
     */
    final AcountManageActivity activity;

    AcountManageScrollListener(AcountManageActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Position tracking runs only during a finger drag, since fling and idle clear loading.
        if (activity.loading) {
            int gridBottom = activity.gridView.getBottom();
            DisplayMetrics metrics = new DisplayMetrics();
            // Fills metrics with the default display's size in pixels.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            // For example, if 50dp converts to 150px on a 1920px-tall screen, the grid bottom must
            // reach 1770.
            if (gridBottom >= (screenHeight - DensityUtil.dpToPx(activity, 50.0F))) {
                // A larger index is recorded below, an equal index returns early, and a smaller
                // index falls through and is recorded too.
                if (firstVisibleItem > activity.position) {
                    if (activity.accountList.size() > 8) {
                    }
                } else if (firstVisibleItem >= activity.position) {
                    // 位置未变化
                    return;
                }
                activity.position = firstVisibleItem;
            }
        }
    }


    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                activity.loading = false;

                // 判断滚动到底部
                if (activity.gridView.getLastVisiblePosition() == (activity.gridView.getCount() - 1)) {
                    activity.accountList.size();
                    // A full page means more may exist: with pageSize 10, ten loaded accounts
                    // request the next page, while seven do nothing.
                    if (activity.accountList.size() >= activity.pageSize) {//每页  判断结束条件
                        activity.pageNo++;
                        activity.footProgressBar.setVisibility(View.VISIBLE);
                        activity.loadAccounts();
                    }
                }

                //判断滚动到顶部
                if (activity.gridView.getFirstVisiblePosition() == 0) {
                }
                break;
            // A drag turns on the tracking in onScroll.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.loading = true;
                break;
            case SCROLL_STATE_FLING:
                activity.loading = false;
                break;
            default:
                break;
        }

    }
}
