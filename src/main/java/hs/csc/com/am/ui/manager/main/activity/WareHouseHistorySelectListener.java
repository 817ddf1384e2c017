/*
 * Copies a chosen history entry into WareHouseActivity's codeEdit. onSelect takes historyList's
 * item at the given position, sets it as the text and places the cursor after it. Only that field
 * changes, and no query is started here.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/**
 * WareHouseActivity 列表点击监听器。点击后会回调 onSelect 方法
 */

final class WareHouseHistorySelectListener implements IntCallback {
    /**
     * 持有 WareHouseActivity 的引用
     */
    final WareHouseActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WareHouseActivity 的引用。
     * @param activity WareHouseActivity 的实例化对象
     */
    WareHouseHistorySelectListener(WareHouseActivity activity) {
        this.activity = activity;
    }

    /**
     * 选中列表中的某一项
     * @param position 选中的item位置
     */
    @Override
    public final void onSelect(int position) {
        // position must be a valid index, or get() throws.
        String text = activity.historyList.get(position);
        //把选中的文本赋值给输入框里面展示
        activity.codeEdit.setText(text);
        // This comes after setText so the cursor can sit at the end, for example at 5 for "12345".
        activity.codeEdit.setSelection(text.length());
    }
}
