package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/**
 * WareHouseActivity 品牌下拉列表的选择监听器
 */

final class WareHouseBrandSelectListener implements IntCallback {
    /**
     * 持有 WareHouseActivity 的引用
     */
    final WareHouseActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WareHouseActivity 的引用。
     *
     * @param activity WareHouseActivity 的实例对象
     */
    WareHouseBrandSelectListener(WareHouseActivity activity) {
        // position indexes brandList, the filtered list the popup shows, not allBrands. An
        // id of 15 is stored as "15". Any watcher on nameEdit runs during setText, and the popup
        // is dismissed after it.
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
        activity.barName = activity.brandList.get(position).getName().trim();
        //获取品牌的id。
        activity.brandId = activity.brandList.get(position).getId() + "";
        // 在品牌输入框中展示相应的品牌。
        activity.nameEdit.setText(activity.barName);
        //关闭正在展示的品牌列表
        activity.spinnerPopup.dismiss();
        //把选中的品牌名称和id交给适配器
        activity.goodsAdapter.setBrandInfo(activity.barName, activity.brandId);
    }
}
