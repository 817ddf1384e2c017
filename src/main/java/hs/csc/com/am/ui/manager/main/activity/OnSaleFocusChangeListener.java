/*
 * Keeps nameEdit's focusable flags matched to the focus state reported for the view this listener
 * is attached to. It also hides the soft keyboard on every change, gained or lost.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.view.View;

final class OnSaleFocusChangeListener implements android.view.View.OnFocusChangeListener
{
    final OnSaleActivity activity;
    OnSaleFocusChangeListener(OnSaleActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        if(hasFocus)
        {
            activity.nameEdit.setFocusable(true);
            activity.nameEdit.setFocusableInTouchMode(true);
        } else
        {
            // Losing focus also clears focusable-in-touch-mode, so a touch cannot refocus nameEdit
            // until something sets the flags again.
            activity.nameEdit.setFocusable(false);
            activity.nameEdit.setFocusableInTouchMode(false);
        }
        // The recycler view's window token is the one passed to the hide call.
        if(activity.inputMethodManager.isActive())
            activity.inputMethodManager.hideSoftInputFromWindow(activity.recyclerView.getWindowToken(), 0);
    }
}
