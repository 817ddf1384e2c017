/*
 * Handles a pick from the accounting brand list by position, copying that brand's id into the
 * activity's brandFilter and its name into arrowNameText.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class AccountingBrandSelectListener implements IntCallback
{
    final AccountingActivity activity;
    AccountingBrandSelectListener(AccountingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onSelect(int i)
    {
        String name = activity.brandList.get(i).getBrand_name();
        activity.brandFilter = activity.brandList.get(i).getBrand_id();
        activity.arrowNameText.setText(name);
        // Every entry's flag is rewritten so that only the picked one holds "1". For example,
        // picking 2 in a list of 4 leaves the flags "0","0","1","0".
        for(int j = 0; j < activity.brandList.size(); j++)
            if(j == i)
                activity.brandList.get(j).setIs_selete("1");
            else
                activity.brandList.get(j).setIs_selete("0");

    }
}
