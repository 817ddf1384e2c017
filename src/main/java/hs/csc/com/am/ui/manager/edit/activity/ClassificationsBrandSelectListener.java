/*
 * Turns one entry of ClassificationsActivity.spinnerBeans into the current three-level category
 * selection. The split ids and names fill the activity's level fields, arrowText shows the full
 * name path, and only that entry is flagged as selected. Exceptions are printed and swallowed, so
 * fields set before the failure keep their new values.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class ClassificationsBrandSelectListener implements IntCallback {

    ClassificationsBrandSelectListener(ClassificationsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSelect(int index) {
        try {
            if (activity.spinnerBeans == null || activity.spinnerBeans.get(index) == null) {
                return;
            }
            // brand_id 中以 "#@#" 分隔三级分类 id
            String[] cateIds = activity.spinnerBeans.get(index).getBrand_id().split("#@#");
            // Example: "7#@#8#@#9" gives ids 7, 8 and 9; with fewer than three parts, the missing
            // index throws.
            activity.firstLevelId = cateIds[0];
            activity.secondLevelId = cateIds[1];
            activity.thirdLevelId = cateIds[2];
            String brandName = activity.spinnerBeans.get(index).getBrand_name();
            // brand_name holds the three names as "A > B > C"
            String[] cateNames = brandName.split(" > ");
            activity.firstLevelName = cateNames[0];
            activity.secondLevelName = cateNames[1];
            activity.thirdLevelName = cateNames[2];
            activity.arrowText.setText(brandName);
            // Only the entry at index ends with "1"; all the others get "0".
            for (int i = 0; i < activity.spinnerBeans.size(); i++) {
                if (i == index) {
                    activity.spinnerBeans.get(i).setIs_selete(("1"));
                } else {
                    activity.spinnerBeans.get(i).setIs_selete(("0"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final ClassificationsActivity activity;

}
