/*
 * Handles a tap on an attribute value row: it paints the tapped label in the selected colors at
 * once, closes the popup, then reports the position through the adapter's IntCallback if one is
 * set. It never sets the entity's is_select flag, so the highlight lasts only until the row is
 * rebound unless the callback updates the data.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.view.View;

import hs.csc.com.am.R;

/**
 * 属性值当元素的点击事件
 */
final class AttrValueClickListener implements View.OnClickListener {

    final AttrValueAdapter adapter;
    final AttrValueAdapter.AttrValueViewHolder holder;
    /** 当前位置 */
    final int position;

    AttrValueClickListener(AttrValueAdapter adapter, AttrValueAdapter.AttrValueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.label.setBackgroundColor(this.adapter.context.getResources().getColor(R.color.color_app_main));
        holder.label.setTextColor(this.adapter.context.getResources().getColor(R.color.color_white));
        this.adapter.dialog.dismiss();
        if (null != this.adapter.listener) {
            this.adapter.listener.onSelect(position);
        }
    }
}
