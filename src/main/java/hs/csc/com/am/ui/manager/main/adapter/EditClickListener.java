/*
 * Opens GoodsEditActivity for the clicked will-sale row. It passes the row's product fields plus
 * the adapter's brand name and id as extras, with the three category extras set to empty strings
 * and type set to "0".
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Intent;
import android.view.View;

import hs.csc.com.am.ui.manager.edit.activity.GoodsEditActivity;

final class EditClickListener implements View.OnClickListener {
    final WillSaleAdapter adapter;
    final int             position;

    EditClickListener(WillSaleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GoodsEditActivity.class);
        intent.putExtra("first", "");
        intent.putExtra("second", "");
        intent.putExtra("three", "");
        // A null pid becomes "" rather than the text "null".
        intent.putExtra("pid", adapter.items.get(position).getPid()==null?"":adapter.items.get(position).getPid() + "");
        // Concatenating "" makes a null erp_main_no arrive as the text "null".
        intent.putExtra("erp_main_no", adapter.items.get(position).getErp_main_no() + "");
        intent.putExtra("bid", adapter.items.get(position).getBrand_id());
        intent.putExtra("status", adapter.items.get(position).getPrd_status());
        intent.putExtra("type", "0");
        intent.putExtra("item_num", adapter.items.get(position).getItem_num());
        intent.putExtra("barName", adapter.brandName);
        // This second "bid" overwrites the item's brand id put above, so the activity receives
        // adapter.brandId.
        intent.putExtra("bid", adapter.brandId);
        adapter.context.startActivity(intent);
    }
}
