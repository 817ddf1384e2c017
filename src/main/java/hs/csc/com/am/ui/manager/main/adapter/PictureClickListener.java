/*
 * Click handler for a picture cell that opens PictureViewer on the adapter's context.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

import hs.csc.com.am.view.PictureViewer;

/**
 * 图片适配器的点击事件
 */
final class PictureClickListener implements View.OnClickListener {
    final String         url;
    final PicturesAdapter adapter;

    PictureClickListener(PicturesAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The raw list entry is shown, without the base URL prefix that PicturesAdapter adds for
        // display.
        PictureViewer.from(adapter.context).show(url);
    }
}
