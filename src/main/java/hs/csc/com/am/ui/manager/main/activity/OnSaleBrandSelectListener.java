package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/**
 * Position i indexes brandList, the filtered list on screen. The int id is stored back as a string
 * in brandId, and goodsAdapter gets both name and id.
 */
final class OnSaleBrandSelectListener implements IntCallback
{
    final OnSaleActivity activity;
    OnSaleBrandSelectListener(OnSaleActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onSelect(int i)
    {
        activity.barName = activity.brandList.get(i).getName().trim();
        activity.brandId = "" + activity.brandList.get(i).getId();
        activity.nameEdit.setText("" + activity.barName);
        activity.spinnerPopup.dismiss();
        activity.goodsAdapter.setFilter(activity.barName, activity.brandId);
    }
}
