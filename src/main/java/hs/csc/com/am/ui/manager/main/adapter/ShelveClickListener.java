/*
 * Shows the adapter's shared confirmation dialog asking whether to shelve the clicked product,
 * creating the dialog on first use. It then sets the text, the shelve type and the product id,
 * which is "" when pid is null.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.view.View;

import hs.csc.com.am.R;
import hs.csc.com.am.view.ConfirmDialog;

final class ShelveClickListener implements View.OnClickListener {
    final WillSaleAdapter adapter;
    final int             position;

    ShelveClickListener(WillSaleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.dialog == null) adapter.dialog = new ConfirmDialog(adapter.context, R.style.custom_dialog);
        adapter.dialog.show();
        adapter.dialog.setContent("确认上架该商品？", ConfirmDialog.TYPE_SHELVE, adapter.items.get(position).getPid() == null ? "" : (adapter.items.get(position).getPid() + ""));
    }
}
