package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

final class FragmentNameFocusListener implements View.OnFocusChangeListener {

    final AuditListFragment2 listFragment2;

    FragmentNameFocusListener(AuditListFragment2 auditListFragment2) {
        listFragment2 = auditListFragment2;
    }

    /**
     * Keeps nameEdit focusable only while focused, so the next tap hits the tv_arrow_name branch
     * and calls focusAndShowInput.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            listFragment2.nameEdit.setFocusable(true);
            listFragment2.nameEdit.setFocusableInTouchMode(true);
        } else {
            listFragment2.nameEdit.setFocusable(false);
            listFragment2.nameEdit.setFocusableInTouchMode(false);
        }
        // Hides the keyboard on gaining focus as well as losing it, whenever the input method
        // reports active.
        if (listFragment2.inputMethod.isActive())
            listFragment2.inputMethod.hideSoftInputFromWindow(listFragment2.goodsRecycler.getWindowToken(), 0);
    }
}
