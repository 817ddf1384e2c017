/*
 * Applies a pick from the brand popup: it shows the name, keeps the id and closes the popup.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

// 对企业名称的选择监听类
final class BrandPickListener implements IntCallback {

    final GoodsKillActivity activity;

    BrandPickListener(GoodsKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(int position) {
        String content = activity.brandList.get(position).getName();
        // Concatenating "" turns the id into text, so id 42 becomes "42".
        activity.brandName = activity.brandList.get(position).getId() + "";
        activity.nameEdit.setText(content);
        activity.popupWindow.dismiss();
    }
}
