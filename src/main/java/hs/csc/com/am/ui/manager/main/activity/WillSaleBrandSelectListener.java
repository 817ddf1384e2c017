/*
 * Handles a tap on WillSaleActivity's brand dropdown. onSelect reads the entry at position from
 * brandList and keeps its trimmed name in brandName and its id as a decimal string in brandId, so
 * 15 becomes "15". It then shows the name in brandInput and hands both values to goodsAdapter. The
 * popup is dismissed only after those steps, and an index outside brandList throws before any
 * field changes.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.util.Logger;

/**
 * WillSaleActivity 品牌下拉列表的选择监听器
 */

final class WillSaleBrandSelectListener implements IntCallback {
    /**
     * 持有 WillSaleActivity 的引用
     */
    final WillSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WillSaleActivity 的引用。
     *
     * @param activity WillSaleActivity 的实例对象
     */
    WillSaleBrandSelectListener(WillSaleActivity activity) {
        // position indexes brandList, the filtered list, not allBrands. An id of 15 is stored as
        // "15". Any watcher on brandInput runs during setText, and the popup is dismissed last,
        // after that.
        this.activity = activity;
    }

    /**
     * 选中列表中的某一项
     *
     * @param position 选中的item位置
     */
    @Override
    public final void onSelect(int position) {
        //获取选中的品牌名称
        activity.brandName = activity.brandList.get(position).getName().trim();
        //获取品牌的id。
        activity.brandId = activity.brandList.get(position).getId() + "";
        // 在品牌输入框中展示相应的品牌。
        activity.brandInput.setText(activity.brandName);
        //把选中的品牌名称和id交给适配器
        activity.goodsAdapter.setBrandInfo(activity.brandName, activity.brandId);
        Logger.begin();
        new StringBuilder("WillSaleActivity:arraydapter bid=").append(activity.brandId);
        Logger.end();
        //关闭正在展示的品牌列表
        activity.brandPopup.dismiss();
    }
}
