/*
 * Binds news items to rows of a RecyclerView. setItems stores the list by reference and redraws
 * all rows, and getItemCount reads its size. Each bound row gets its time, title, colours, a type
 * icon and a click listener that opens the item's URL. Because the list is not copied, changes the
 * activity makes to it appear only after setItems or another notify call.
 */
package hs.csc.com.am.ui.attention.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.attention.bean.NewsListBean;

import java.util.List;

public final class NewsAdapter extends RecyclerView.Adapter {

    private List<NewsListBean.DataEntity.ItemsEntity> items;
    Context context;
    private int itemLimit = Integer.MAX_VALUE;

    public NewsAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the reference and calls notifyDataSetChanged, so every visible row is bound again;
     * passing null makes the count 0.
     */
    public final void setItems(List<NewsListBean.DataEntity.ItemsEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // onCreateViewHolder only ever creates NewsViewHolder, so this cast holds.
        final NewsViewHolder realHolder = (NewsViewHolder) holder;

        final String updateTime = items.get(position).getUpdate_time();
        final String title = items.get(position).getNews_title();
        final String newsUrl = items.get(position).getNews_url();

        realHolder.timeView.setText(updateTime);
        realHolder.titleView.setText(title);
        String newsType = items.get(position).getNews_type();
        // An is_delete value of "0" makes both title and time red; any other value, null included,
        // gives the dark title and grey time pair.
        if ("0".equals(items.get(position).getIs_delete())) {
            realHolder.titleView.setTextColor(Color.parseColor("#D61518"));
            realHolder.timeView.setTextColor(Color.parseColor("#d61518"));
        } else {
            realHolder.titleView.setTextColor(Color.parseColor("#333333"));
            realHolder.timeView.setTextColor(Color.parseColor("#888888"));
        }
        // news_type picks the icon: "0", "3", "1" and "2" each map to their own mipmap, and any
        // other value leaves the image view as it was.
        if ("0".equals(newsType)) {
            realHolder.icon.setImageResource(R.mipmap.icon_notice_emergency);
        } else if ("3".equals(newsType)) {
            realHolder.icon.setImageResource(R.mipmap.icon_notice_important);
        } else if ("1".equals(newsType)) {
            realHolder.icon.setImageResource(R.mipmap.icon_notice_penalty);
        } else if ("2".equals(newsType)) {
            realHolder.icon.setImageResource(R.mipmap.icon_notice_reward);
        }

        // Each bind makes a new listener holding this row's URL and title, so a reused view opens
        // the item it shows now.
        realHolder.itemLayout.setOnClickListener(new NewsItemClickListener(this, newsUrl, title));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the item root gets no layout params from the RecyclerView when it is
        // inflated.
        View view = LayoutInflater.from(context).
                inflate(R.layout.activity_notice_item, null);
        return new NewsAdapter.NewsViewHolder(view);
    }

    /**
     * Looks up the four views once per created view, so each bind only sets their content.
     */
    public final class NewsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        ImageView icon;
        TextView timeView;
        TextView titleView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_notice_pic);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_notice_time);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_notice_content);
            this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_notice_layout);
        }
    }
}
