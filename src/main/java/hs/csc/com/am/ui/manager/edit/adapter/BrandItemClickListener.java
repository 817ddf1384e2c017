/*
 * Marks the tapped brand row with the selected colors immediately, dismisses the popup and, when a
 * listener is set, reports the row position through IntCallback. The brand entity's is_select flag
 * is left untouched, so the caller has to update it for the highlight to survive a rebind.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.view.View;

import hs.csc.com.am.R;

/**
 * 品牌当元素的点击事件
 */
final class BrandItemClickListener implements View.OnClickListener {

    final BrandAdapter adapter;
    final BrandAdapter.BrandViewHolder holder;
    /** 当前位置 */
    final int position;

    BrandItemClickListener(BrandAdapter adapter, BrandAdapter.BrandViewHolder holder, int position) {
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
