/*
 * Makes the tapped color current. It stores the position, marks only that color selected, then
 * refreshes the color adapter and the picture area from the same list.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.ui.manager.edit.adapter.ColorAdapter;

final class MasterGraphSelectListener implements ColorAdapter.OnColorSelectedListener {

    final MasterGraphUploadActivity activity;

    MasterGraphSelectListener(final MasterGraphUploadActivity context) {
        this.activity = context;

    }

    @Override
    public final void onColorSelected(int position) {
        activity.selectedIndex = position;
        // selectedIndex is assigned first because the loop compares against it; each color ends up
        // with "1" or "0".
        for (int i = 0; i < activity.colorPicBeans.size(); i++) {
            if (i == activity.selectedIndex) {
                activity.colorPicBeans.get(i).setIs_select("1");
            } else {
                activity.colorPicBeans.get(i).setIs_select("0");
            }
        }
        activity.adapter.setColors(activity.colorPicBeans);
        activity.showColorPictures(activity.colorPicBeans);
    }

}
