/*
 * Shows a paged news list. onCreate wires the back button, the RecyclerView with its NewsAdapter,
 * and the refresh and load-more listeners. onResume and pull-down refresh request page 1 with what
 * 110, and load more requests the next page with what 111. Every reply arrives at the one
 * NoticeHandler, which edits newsList and hands it to the adapter. The listeners and the handler
 * reach pageIndex, newsList, adapter and refreshLayout through package access, so these fields
 * must stay visible to them.
 */
package hs.csc.com.am.ui.attention.acitivity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.base.BaseActivity;
import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.attention.adapter.NewsAdapter;
import hs.csc.com.am.ui.attention.bean.NewsListBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private TextView backView;

    NewsAdapter adapter;
    private RecyclerView recyclerView;
    private TextView noDataView;
    RefreshLayout refreshLayout;
    /**
     * Pages are numbered from 1. Refresh resets the number to 1, and load more adds one before
     * each request; NoticeHandler takes it back when that request fails.
     */
    int pageIndex = 1;
    /**
     * This is the single list the adapter shows: the handler clears it for page 1, appends later
     * pages to it, and passes the same list back to the adapter.
     */
    List<NewsListBean.DataEntity.ItemsEntity> newsList = new ArrayList<>();
    /**
     * Built with the no-argument Handler constructor, so its messages are handled on the looper of
     * the thread that creates the activity.
     */
    Handler handler = new NoticeHandler(this);

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                // Other ids reach no case and are ignored.
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_layout);
        titleView = (TextView) findViewById(R.id.textView_content);
        backView = (TextView) findViewById(R.id.tv_back);
        titleView.setText("最新消息");
        backView.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_notice);
        noDataView = (TextView) findViewById(R.id.tv_no_data);
        // The adapter starts with no list, so it shows zero rows until the first reply arrives.
        adapter = new NewsAdapter(this);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Each listener keeps this activity so it can change pageIndex and send requests to the
        // shared handler.
        refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new NoticeLoadMoreListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1 as what 110, so the list is replaced each time the screen
        // returns, and paging starts again from it.
        pageIndex = 1;
        ApiService.getNewsList(this, "1", handler, 110, true);
    }
}
