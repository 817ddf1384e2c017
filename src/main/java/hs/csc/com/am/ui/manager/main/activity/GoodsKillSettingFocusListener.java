/*
 * On a click, makes priceEdit focusable, also in touch mode, then requests focus. requestFocus
 * does nothing for a view that cannot take focus.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.view.View;

final class GoodsKillSettingFocusListener implements android.view.View.OnClickListener
{
    final GoodsKillSettingActivity activity;
    GoodsKillSettingFocusListener(GoodsKillSettingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v)
    {
        activity.priceEdit.setFocusable(true);
        activity.priceEdit.setFocusableInTouchMode(true);
        activity.priceEdit.requestFocus();
    }
}
