/*
 * Fills codeEdit with the history entry at the picked position, then moves the cursor past its
 * last character.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.text.TextUtils;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

final class GoodsKillItemSelectListener implements IntCallback
{
    final GoodsKillActivity activity;
    GoodsKillItemSelectListener(GoodsKillActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onSelect(int i)
    {
        activity.codeEdit.setText(activity.historyList.get(i));
        // The guard skips setSelection for a null or empty entry, since a null entry would fail on
        // length().
        if(!TextUtils.isEmpty(activity.historyList.get(i)))
            activity.codeEdit.setSelection(activity.historyList.get(i).length());
    }
}
