/*
 * Stores the tapped position as the adapter's selection before passing the ListEntity at that
 * position to the listener, so the callback already sees the new selection. notifyDataSetChanged
 * then rebinds every row so only that row is highlighted.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.view.View;

/**
 * 分类当元素的点击事件
 */
final class CategoryClickListener implements View.OnClickListener {

    final ClassificationAdapter adapter;
    /** 当前位置 */
    final int position;

    CategoryClickListener(ClassificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedPosition = position;
        if (null != this.adapter.listener) {
            this.adapter.listener.onCategorySelected(this.adapter.items.get(position));
        }
        this.adapter.notifyDataSetChanged();
    }
}
