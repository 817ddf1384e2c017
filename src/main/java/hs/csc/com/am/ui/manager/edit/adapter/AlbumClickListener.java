/*
 * Forwards a tap on an album image to the adapter's listener, with the holder and record captured
 * at bind time; the listener is read at click time, and with none set the tap does nothing.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.view.View;

import hs.csc.com.am.ui.manager.edit.bean.ImageInfo;

/**
 * 相册列表的点击事件
 */
final class AlbumClickListener implements View.OnClickListener {

    final AlbumAdapter adapter;
    final AlbumAdapter.AlbumViewHolder holder;
    final ImageInfo info;

    AlbumClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder, ImageInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder, info);
        }
    }
}
