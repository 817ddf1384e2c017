package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/**
 * Applies a brand pick: stores its name and id, shows the name, and marks exactly one entry
 * selected.
 */
final class GoodsInformationBrandListener implements IntCallback {

    final GoodsInformationActivity activity;

    GoodsInformationBrandListener(final GoodsInformationActivity context) {
        this.activity = context;
    }

    @Override
    public final void onSelect(int index) {
        // index must be within brandList, since it is not checked here.
        activity.brandName = activity.brandList.get(index).getBrand_name();
        activity.brandTextView.setText(activity.brandName);
        activity.brandId = activity.brandList.get(index).getBrand_id();
        for (int i = 0; i < activity.brandList.size(); i++) {
            if (i == index) {
                activity.brandList.get(i).setIs_select("1");
            } else {
                activity.brandList.get(i).setIs_select("0");
            }
        }
    }

}
