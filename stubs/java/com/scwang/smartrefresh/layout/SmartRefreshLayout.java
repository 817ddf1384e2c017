// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): holds one scrolling child;
// a drag down at its top starts a refresh, a drag up at its end starts a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean loadMoreEnabled = true, refreshing, loading;
	private float downY;

	public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
		else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
			float dy = ev.getY() - downY;
			View content = getChildAt(0);
			if (Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
			if (dy > 0 && !content.canScrollVertically(-1)) autoRefresh();
			else if (dy < 0 && !content.canScrollVertically(1)) autoLoadMore();
		}
		// Never intercepts, so the child keeps the drag and no header moves into view, unlike the
		// library, which takes over the drag.
		return false;
	}

	public boolean autoRefresh() {
		if (refreshing || loading || refreshListener == null) return false;
		refreshing = true;
		refreshListener.onRefresh(this);
		return true;
	}

	public boolean autoLoadMore() {
		if (refreshing || loading || !loadMoreEnabled || loadMoreListener == null) return false;
		loading = true;
		loadMoreListener.onLoadMore(this);
		return true;
	}

	public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

	public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

	public RefreshLayout setEnableLoadMore(boolean enabled) { loadMoreEnabled = enabled; return this; }

	/**
	 * The height is ignored here; the library sets the footer height in dp.
	 */
	public RefreshLayout setFooterHeight(float dp) { return this; }

	public RefreshLayout finishRefresh() { return finishRefresh(0); }

	/**
	 * success is ignored; the library shows a success or failure state in the header.
	 */
	public RefreshLayout finishRefresh(boolean success) { return finishRefresh(0); }

	public RefreshLayout finishRefresh(int delayed) {
		postDelayed(new Runnable() { public void run() { refreshing = false; } }, delayed);
		return this;
	}

	public RefreshLayout finishLoadMore() { return finishLoadMore(0); }

	public RefreshLayout finishLoadMore(int delayed) {
		postDelayed(new Runnable() { public void run() { loading = false; } }, delayed);
		return this;
	}
}
