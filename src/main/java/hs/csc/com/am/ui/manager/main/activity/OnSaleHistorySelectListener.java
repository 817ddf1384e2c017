/*
 * Bridges a tapped history row to OnSaleActivity. onSelect reads the string at that position from
 * historyList, writes it into codeEdit and moves the cursor after its last character. No search
 * starts here, and no other field of the activity changes.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/**
 * OnSaleActivity 列表点击监听器，点击列表项时，把选中的文本填入输入框
 */

final class OnSaleHistorySelectListener implements IntCallback {
    /**
     * 持有 OnSaleActivity 的引用
     */
    final OnSaleActivity activity;

    /**
     * 构造方法，初始化监听器并获取 OnSaleActivity 的引用。
     * @param activity OnSaleActivity 的实例化对象
     */
    OnSaleHistorySelectListener(OnSaleActivity activity) {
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
        // This runs after setText so the cursor lands at the end of the new text; for example,
        // "abc" puts it at 3.
        activity.codeEdit.setSelection(text.length());
    }
}
