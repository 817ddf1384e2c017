/*
 * Reports the tapped color's position to the adapter's listener if one is set; it changes no
 * adapter state and triggers no refresh.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.view.View;

/**
 * 颜色列表项的点击事件
 */
final class ColorClickListener implements View.OnClickListener {

    final ColorAdapter adapter;
    /** 当前位置 */
    final int position;

    ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != this.adapter.listener) {
            this.adapter.listener.onColorSelected(position);
        }
    }
}
