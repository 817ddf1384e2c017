/*
 * Applies a size picture pick. It records the index, shows the picture name, marks only that entry
 * selected, and ticks the normal checkbox when the entry's URL equals the saved one. It then loads
 * the picture, or shows an empty placeholder.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.text.TextUtils;

import hs.csc.com.am.R;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.util.DensityUtil;
import hs.csc.com.am.util.FrescoUtil;

final class PicSizeSelectListener implements IntCallback {

    final PicSizeFragment fragment;

    PicSizeSelectListener(final PicSizeFragment context) {
        this.fragment = context;

    }

    @Override
    public final void onSelect(int index) {
        fragment.selectedIndex = index;
        // With no list, only selectedIndex changes; index must otherwise be valid for customSizes.
        if (fragment.customSizes != null) {
            fragment.picNameView.setText(fragment.customSizes.get(index).getPic_name());
            for (int i = 0; i < fragment.customSizes.size(); i++) {
                if (i == index) {
                    fragment.customSizes.get(i).setIs_select("1");
                } else {
                    fragment.customSizes.get(i).setIs_select("0");
                }
            }

            // An empty saved URL never matches, so the box is unchecked whenever nothing was
            // saved.
            if (!TextUtils.isEmpty(fragment.savedPicUrl) && fragment.savedPicUrl.equals(fragment.customSizes.get(index).getPic_url())) {
                fragment.normalCheck.setChecked(true);
            } else {
                fragment.normalCheck.setChecked(false);
            }
            fragment.selectedPicUrl = fragment.customSizes.get(index).getPic_url();
            if (TextUtils.isEmpty(fragment.selectedPicUrl)) {
                fragment.picView.setBackgroundResource(R.mipmap.detail_empt);
            } else {
                // Relative paths get imageBaseUrl in front. The load width is the screen width
                // minus 30dp, so 1080 px minus 90 px at density 3 gives 990.
                String url = fragment.selectedPicUrl.contains("http") ? fragment.selectedPicUrl : AppGlobals.imageBaseUrl + fragment.selectedPicUrl;
                FrescoUtil.loadImage(fragment.picView, url, fragment.getScreenWidth() - DensityUtil.dpToPx(fragment.getActivity(), 30.0F));
            }
        }
    }


}
