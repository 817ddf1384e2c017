/*
 * Keeps exactly one entry of GoodsKillSettingActivity's customList flagged as chosen.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/**
 * Marks only position i with is_selete "1" and every other entry "0", then shows that entry's
 * brand_name in killTimeText.
 */
final class GoodsKillTimeSelectListener implements IntCallback
{
    final GoodsKillSettingActivity activity;
    GoodsKillTimeSelectListener(GoodsKillSettingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onSelect(int i)
    {
        // For i = 2 in a four-item list, the flags end as "0","0","1","0", which clears any
        // earlier choice.
        for(int j = 0; j < activity.customList.size(); j++)
            if(j == i)
                activity.customList.get(j).setIs_selete("1");
            else
                activity.customList.get(j).setIs_selete("0");

        // An i outside the list throws here, after the loop has already set every flag to "0".
        activity.killTimeText.setText(activity.customList.get(i).getBrand_name());
    }
}
