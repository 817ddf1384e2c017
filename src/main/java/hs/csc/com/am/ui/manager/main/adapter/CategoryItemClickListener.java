/*
 * Builds the Intent extras from the WillSaleAdapter row at the stored position and from the
 * adapter's brandName and brandId fields, then starts the activity through the adapter's context.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Intent;
import android.view.View;

import hs.csc.com.am.ui.manager.edit.activity.ClassificationsActivity;

/**
 * Opens ClassificationsActivity for the row at the position captured at bind time.
 */
final class CategoryItemClickListener implements View.OnClickListener {
    final WillSaleAdapter adapter;
    final int position;

    CategoryItemClickListener(WillSaleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ClassificationsActivity.class);
        // A null pid becomes an empty string; any other value is turned into text.
        intent.putExtra("pid", adapter.items.get(position).getPid() == null ? ""
                : adapter.items.get(position).getPid() + "");
        intent.putExtra("erp_main_no", adapter.items.get(position).getErp_main_no() + "");
        intent.putExtra("bid", adapter.items.get(position).getBrand_id());
        intent.putExtra("status", adapter.items.get(position).getPrd_status());
        intent.putExtra("item_num", adapter.items.get(position).getItem_num());
        intent.putExtra("barName", adapter.brandName);
        // An Intent holds one value per key, so this replaces the row's brand id put above, and
        // the activity receives adapter.brandId.
        intent.putExtra("bid", adapter.brandId);
        adapter.context.startActivity(intent);
    }
}
