/*
 * Pads the picture list of the colour at selectedIndex in MasterGraphUploadActivity to four
 * entries using blank pictures stamped with the product id and colour, then opens the dialog in
 * mode 2. pickCount is set to 3 before any check.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.view.View;

import hs.csc.com.am.ui.manager.edit.bean.PicturelistEntity;

import java.util.List;

/**
 * 补充张数列表单击监听类
 */
final class PadPicturesTo4Listener implements View.OnClickListener {

    PadPicturesTo4Listener(MasterGraphUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.pickCount = 3;
        if (activity.colorPicBeans == null || activity.colorPicBeans.size() == 0) {
            return;
        }
        List<PicturelistEntity> list = activity.colorPicBeans.get(activity.selectedIndex).getAllPiclist();
        if (list.size() >= 4) {
            activity.dialog.setMode(2);
            activity.dialog.show();
            return;
        }

        // Example: two pictures give padCount 2 and the list ends at four; a list already holding
        // four or more only shows the dialog.
        int padCount = 4 - list.size();
        for (int i = 0; i < padCount; i++) {
            PicturelistEntity blankPic = new PicturelistEntity();
            blankPic.setPid(activity.productId);
            blankPic.setColor(activity.colorPicBeans.get(activity.selectedIndex).getColor());
            activity.colorPicBeans.get(activity.selectedIndex).getAllPiclist().add(blankPic);
        }
        activity.dialog.setMode(2);
        activity.dialog.show();
    }

    final MasterGraphUploadActivity activity;

}
