/*
 * On a tap it shows the size row in the selected colors straight away, closes the popup and then,
 * if a listener is set, passes the position through IntCallback. The entity's is_select flag is
 * not changed here, so the highlight holds only until the row is rebound unless the callback
 * updates the data.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.view.View;

import hs.csc.com.am.R;

/**
 * 尺码当元素的点击事件
 */
final class SizeItemClickListener implements View.OnClickListener {

    final SizeAdapter adapter;
    final SizeAdapter.SizeViewHolder holder;
    /** 当前位置 */
    final int position;

    SizeItemClickListener(SizeAdapter adapter, SizeAdapter.SizeViewHolder holder, int position) {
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
