/*
 * Handles a click on an OnSaleAdapter row by opening ClassificationsActivity with that row's pid,
 * erp_main_no, brand id, status and item number as intent extras. The row is looked up in the
 * adapter's items when the click happens, using the position saved when the listener was made.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Intent;
import android.view.View;

import hs.csc.com.am.ui.manager.edit.activity.ClassificationsActivity;

final class CategoryItemClickListener2 implements View.OnClickListener {
    final OnSaleAdapter adapter;
    final int position;

    /**
     * The position is saved when the listener is created, and the row it points to is read only
     * when the click happens.
     */
    CategoryItemClickListener2(OnSaleAdapter onSaleAdapter, int i) {
        this.adapter = onSaleAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, ClassificationsActivity.class);
        // pid is sent as a string, and as "" when it is null.
        intent.putExtra("pid", this.adapter.items.get(this.position).getPid() == null ? "" : "" + this.adapter.items.get(this.position).getPid());
        intent.putExtra("erp_main_no", "" + this.adapter.items.get(this.position).getErp_main_no());
        intent.putExtra("bid", this.adapter.items.get(this.position).getBrand_id());
        intent.putExtra("status", this.adapter.items.get(this.position).getPrd_status());
        intent.putExtra("item_num", this.adapter.items.get(this.position).getItem_num());
        this.adapter.context.startActivity(intent);
    }
}
