/*
 * On click, sets is_main to "0" on the colour entry at selectedIndex of MasterGraphUploadActivity
 * and leaves every other entry as it is.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.view.View;

/**
 * 撤销主图设置
 */
final class ClearMainPictureListener implements View.OnClickListener {

    ClearMainPictureListener(MasterGraphUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.colorPicBeans == null) {
            return;
        }
        // When selectedIndex lies outside the list, no entry changes.
        for (int i = 0; i < activity.colorPicBeans.size(); i++) {
            if (activity.selectedIndex == i) {
                activity.colorPicBeans.get(i).setIs_main("0");
            }
        }
    }

    final MasterGraphUploadActivity activity;

}
