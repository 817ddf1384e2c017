/*
 * Handles a pick from the brand spinner: copies the chosen brand's name into the name field,
 * stores its id and closes the popup.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class AuditBrandSelectListener implements IntCallback {

    final AuditListActivity activity;

    AuditBrandSelectListener(AuditListActivity auditListActivity) {
        activity = auditListActivity;
    }

    @Override
    public final void onSelect(int position)
    {
        // position indexes brandList, the filtered list the spinner shows, not the full
        // allBrands.
        String brandName = activity.brandList.get(position).getName();
        // Stored as a string because the refresh and load-more requests pass categoryId as their
        // filter.
        activity.categoryId = ("" + activity.brandList.get(position).getId());
        activity.nameEditText.setText(brandName);
        activity.spinnerPopup.dismiss();
    }

}
