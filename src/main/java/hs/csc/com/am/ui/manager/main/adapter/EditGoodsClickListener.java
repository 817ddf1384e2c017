/*
 * Handles a tap on an AuditGoodsAdapter row. It checks the label captured at bind time and the
 * global shoppeId, then starts GoodsEditActivity with the row's pid, erp_main_no, brand id, status
 * and item number, edit type "2", and empty first, second and three extras.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Intent;
import android.view.View;

import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.edit.activity.GoodsEditActivity;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;

/**
 * Opens GoodsEditActivity only for rows with the "-1" audit label, and only when
 * AppGlobals.shoppeId is not "0". Every other click does nothing.
 */
final class EditGoodsClickListener implements View.OnClickListener {

    final AuditGoodsAdapter adapter;
    final int position;
    final String status;

    EditGoodsClickListener(AuditGoodsAdapter adapter, String status, int position) {
        this.adapter = adapter;
        this.status = status;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The test compares the label text, not the raw audit code, so this string must match the
        // one AuditGoodsAdapter assigns for "-1".
        if("不通过".equals(status) && !"0".equals(AppGlobals.shoppeId)) {
            Intent intent = new Intent(adapter.context, GoodsEditActivity.class);
            intent.putExtra("first", "");
            intent.putExtra("second", "");
            intent.putExtra("three", "");
            // A null pid becomes an empty string; any other value is turned into text.
            intent.putExtra("pid", adapter.items.get(position).getPid() == null ? "" : adapter.items.get(position).getPid() + "");
            intent.putExtra("erp_main_no", adapter.items.get(position).getErp_main_no() + "");
            intent.putExtra("bid", adapter.items.get(position).getBrand_id());
            intent.putExtra("status", adapter.items.get(position).getPrd_status());
            intent.putExtra("type", "2");
            intent.putExtra("item_num", adapter.items.get(position).getItem_num());
            adapter.context.startActivity(intent);
        }
    }

}
