/*
 * Wraps another RecyclerView.Adapter and places fixed header views before its items and footer
 * views after them. Positions run in that order: headers first, then the wrapped items shifted by
 * the header count, then footers. Each fixed view gets its own view type, and onCreateViewHolder
 * maps that type back to the stored view, while every other type goes to the wrapped adapter.
 * Fixed rows are never bound; only wrapped items are passed through with adjusted positions.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义 RecyclerView 的 Header 和 Footer 方案
 */
public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then counts only fixed views.
     */
    private RecyclerView.Adapter adapter = null;
    private final List<FixedViewInfo> headerViews = new ArrayList<>();
    private final List<FixedViewInfo> footerViews = new ArrayList<>();
    /**
     * Registered with the wrapped adapter in the constructor.
     */
    private RecyclerView.AdapterDataObserver observer = new WrapperDataObserver(this);

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;

        if (null != this.adapter) {
            this.adapter.registerAdapterDataObserver(observer);
        }
    }

    private int headerCount() {
        return headerViews.size();
    }

    private boolean isHeaderPosition(int position) {
        return position < headerCount();
    }

    private boolean isFooterPosition(int position) {
        // Counts from the end: with 2 headers, 5 items and 1 footer the total is 8, so position 7
        // gives 8 - 7 = 1 <= 1, a footer, while position 6 gives 2 and is not one. With no footers
        // this is false for every valid position.
        return getItemCount() - position <= footerViews.size();
    }

    /**
     * Each call appends a header after the existing ones and triggers a full rebind; the view is
     * stored as is and later becomes the holder's item view.
     */
    public void addHeader(View header) {
        int total = getItemCount();
        int itemType;
        // pick a random view type that no current item uses
        while (true) {
            // Math.random() is in [0, 1), so the cast yields 1 up to Integer.MAX_VALUE and never
            // 0, the type the base Adapter returns by default.
            itemType = (int) (Math.random() * Integer.MAX_VALUE + 1);
            int i;
            boolean dup = false;
            // Checks the new type against every current position, wrapped items and earlier
            // headers alike; on a clash the loop draws again.
            for (i = 0; i < total; i++) {
                if (itemType == getItemViewType(i)) {
                    dup = true;
                    break;
                }
            }

            if (!dup) {
                break;
            }
        }

        FixedViewInfo fixedViewInfo = new FixedViewInfo();
        fixedViewInfo.view = header;
        fixedViewInfo.itemType = itemType;
        headerViews.add(fixedViewInfo);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + footerViews.size() + (adapter == null ? 0 : adapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = 0;
        if (isHeaderPosition(position)) {
            itemType = headerViews.get(position).itemType;
        } else if (isFooterPosition(position)) {
            // Footer index is position minus headers minus wrapped items; with 2 headers and 5
            // items, position 7 maps to footer 0.
            itemType = footerViews.get(position - headerViews.size() - adapter.getItemCount()).itemType;
        } else {
            // With 2 headers, position 2 becomes wrapped position 0.
            int adjPosition = position - headerCount();
            itemType = adapter.getItemViewType(adjPosition);
        }

        return itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If is Header or footer Position, do nothing.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }

        int adjPosition = position - headerCount();
        adapter.onBindViewHolder(holder, adjPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // Headers are searched before footers, and the first fixed view with a matching type is
        // used, so each fixed view backs one holder.
        for (FixedViewInfo info : headerViews) {
            if (info.itemType == viewType) {
                view = info.view;
                break;
            }
        }

        if (view == null) {
            for (FixedViewInfo info : footerViews) {
                if (info.itemType == viewType) {
                    view = info.view;
                    break;
                }
            }
        }

        if (view != null) {
            return new FixedViewHolder(view);
        }

        // Types not owned by a fixed view belong to the wrapped adapter.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    private final class FixedViewInfo {
        View view;
        int itemType;
    }

    private static final class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
