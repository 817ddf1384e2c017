/*
 * Handles a brand pick by index. It copies the chosen brand's name into the activity field and the
 * edit box, stores its id, and marks only that entry selected as "1" with all others "0".
 */
package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class GoodsInformationBrandListener implements IntCallback {

    final GoodsInformationActivity activity;

    GoodsInformationBrandListener(final GoodsInformationActivity context) {
        this.activity = context;
    }

    @Override
    public final void onSelect(int index) {
        // index must be within brandCustomList, since it is not checked here.
        activity.brandName = activity.brandCustomList.get(index).getBrand_name();
        activity.brandNameEdit.setText(activity.brandName);
        activity.brandId = activity.brandCustomList.get(index).getBrand_id();
        // Every entry is rewritten, so after each pick exactly one brand is selected, even when
        // the same index is picked again.
        for (int i = 0; i < activity.brandCustomList.size(); i++) {
            if (i == index) {
                activity.brandCustomList.get(i).setIs_select("1");
            } else {
                activity.brandCustomList.get(i).setIs_select("0");
            }
        }
    }

}
