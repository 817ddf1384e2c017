/*
 * Makes the colour entry at selectedIndex of MasterGraphUploadActivity the only main picture: it
 * gets is_main "1" and every other entry gets "0".
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.view.View;

/**
 * 设置主图按钮点击事件
 */
final class SetMainPictureListener implements View.OnClickListener {

    SetMainPictureListener(MasterGraphUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.colorPicBeans == null) {
            return;
        }
        // Example: with three entries and selectedIndex 1, the flags become "0", "1", "0".
        for (int i = 0; i < activity.colorPicBeans.size(); i++) {
            if (activity.selectedIndex == i) {
                activity.colorPicBeans.get(i).setIs_main("1");
            } else {
                activity.colorPicBeans.get(i).setIs_main("0");
            }
        }
    }

    final MasterGraphUploadActivity activity;

}
