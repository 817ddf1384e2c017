/*
 * Routes a warehouse row click by the status captured at bind time. Status "0" opens
 * ClassificationActivity, and "-1" opens GoodsEditActivity with type "-1" and empty category
 * extras. Both pass the row's product fields plus the adapter's brand name and id. Any other
 * status starts nothing, and the Logger calls run on every click.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Intent;
import android.view.View;

import hs.csc.com.am.ui.manager.edit.activity.ClassificationActivity;
import hs.csc.com.am.ui.manager.edit.activity.GoodsEditActivity;
import hs.csc.com.am.util.Logger;

final class WareHouseClickListener implements View.OnClickListener {
    final WareHouseAdapter adapter;
    final String status;
    final int            position;

    WareHouseClickListener(WareHouseAdapter adapter, String status, int position) {
        this.adapter = adapter;
        this.status = status;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(status)) {
            Intent intent = new Intent(adapter.context, ClassificationActivity.class);
            // A null pid becomes "" rather than the text "null".
            intent.putExtra("pid", adapter.items.get(position).getPid()==null?"":adapter.items.get(position).getPid() + "");
            intent.putExtra("erp_main_no", adapter.items.get(position).getErp_main_no() + "");
            intent.putExtra("bid", adapter.items.get(position).getBrand_id());
            intent.putExtra("status", adapter.items.get(position).getPrd_status());
            intent.putExtra("item_num", adapter.items.get(position).getItem_num());
            intent.putExtra("barName", adapter.brandName);
            // This overwrites the item's brand id put above, so ClassificationActivity receives
            // adapter.brandId.
            intent.putExtra("bid", adapter.brandId);
            adapter.context.startActivity(intent);
        } else if ("-1".equals(status)) {
            Intent intent = new Intent(adapter.context, GoodsEditActivity.class);
            intent.putExtra("first", "");
            intent.putExtra("second", "");
            intent.putExtra("three", "");
            intent.putExtra("pid", adapter.items.get(position).getPid()==null?"":adapter.items.get(position).getPid() + "");
            intent.putExtra("erp_main_no", adapter.items.get(position).getErp_main_no() + "");
            intent.putExtra("bid", adapter.items.get(position).getBrand_id());
            intent.putExtra("status", adapter.items.get(position).getPrd_status());
            // Type "-1" here against "0" in EditClickListener tells GoodsEditActivity which row
            // mode opened it.
            intent.putExtra("type", "-1");
            intent.putExtra("item_num", adapter.items.get(position).getItem_num());
            intent.putExtra("barName", adapter.brandName);
            // This overwrites the item's brand id put above, as in the other branch.
            intent.putExtra("bid", adapter.brandId);
            adapter.context.startActivity(intent);
        }
        Logger.init();
        new StringBuilder("WillSaleActivity:setOnClickListener bid=").append(adapter.brandId);
        Logger.e();

    }
}
