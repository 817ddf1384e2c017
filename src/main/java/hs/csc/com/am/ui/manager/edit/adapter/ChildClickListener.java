/*
 * Records the tapped position as the selection, then passes that row's ChildlistEntity to the
 * listener when one is set; notifyDataSetChanged afterwards rebinds all rows so the old highlight
 * is cleared.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.view.View;

/**
 * 二级分类当元素的点击事件
 */
final class ChildClickListener implements View.OnClickListener {

    final ChildClassificationAdapter adapter;
    /** 当前位置 */
    final int position;

    ChildClickListener(ChildClassificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedPosition = position;
        if (null != this.adapter.listener) {
            this.adapter.listener.onChildSelected(this.adapter.items.get(position));
        }
        this.adapter.notifyDataSetChanged();
    }
}
