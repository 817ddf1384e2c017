/*
 * Click handler for the standard size checkbox. It stores or clears the chosen size image URL
 * under the key "brandsizepic" and mirrors that value in the fragment's savedPicUrl.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {


    final PicSizeFragment host;

    CheckBoxClickListener(PicSizeFragment host) {

        this.host = host;
    }

    @Override
    public final void onClick(View v) {

        // Returns early when no rows have loaded or selectedIndex is past the end, so the get
        // calls below cannot throw IndexOutOfBoundsException on an index that is too high.
        if (host.customSizes == null || host.customSizes.size() <= host.selectedIndex) {

            return;
        }

        // By the time onClick runs the CheckBox has already toggled, so isChecked() gives the new
        // state.
        if (host.normalCheck.isChecked()) {

            PicSizeFragment.saveSelectedPic(host, host.getActivity(), "brandsizepic",
                    host.customSizes.get(host.selectedIndex).getPic_url());
            host.savedPicUrl = host.customSizes.get(host.selectedIndex).getPic_url();
            host.normalCheck.setChecked(true);
        } else {

            PicSizeFragment.clearSelectedPic(host, host.getActivity(), "brandsizepic", "");
            host.savedPicUrl = "";
            host.normalCheck.setChecked(false);
        }
    }
}
