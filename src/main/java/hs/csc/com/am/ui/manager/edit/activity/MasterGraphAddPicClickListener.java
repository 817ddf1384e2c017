/*
 * On click, resets the pick counter and, if any colors exist, makes sure the selected color has at
 * least one picture slot before showing the dialog in mode 2.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.view.View;

import hs.csc.com.am.ui.manager.edit.bean.PicturelistEntity;

final class MasterGraphAddPicClickListener implements View.OnClickListener {

    final MasterGraphUploadActivity activity;

    MasterGraphAddPicClickListener(final MasterGraphUploadActivity context) {
        this.activity = context;

    }

    @Override
    public final void onClick(View v) {
        activity.pickCount = 0;
        // With no colors nothing happens; otherwise selectedIndex must be a valid index into
        // colorPicBeans.
        if (activity.colorPicBeans != null && activity.colorPicBeans.size() != 0) {
            // An empty picture list gets one placeholder entry with the product id and color, so
            // an upload reply can write its URL into slot pickCount 0.
            if (activity.colorPicBeans.get(activity.selectedIndex).getAllPiclist().size() <= 0) {
                PicturelistEntity newPic = new PicturelistEntity();
                newPic.setPid(activity.productId);
                newPic.setColor(activity.colorPicBeans.get(activity.selectedIndex).getColor());
                activity.colorPicBeans.get(activity.selectedIndex).getAllPiclist().add(newPic);
            }
            activity.dialog.setMode(2);
            activity.dialog.show();
        }
    }

}
