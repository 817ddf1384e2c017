package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

final class FragmentCodeFocusListener implements View.OnFocusChangeListener {

    final AuditListFragment2 listFragment2;

    FragmentCodeFocusListener(AuditListFragment2 auditListFragment2) {
        listFragment2 = auditListFragment2;
    }

    /**
     * Keeps codeEdit focusable only while focused, so the next tap hits the et_code_id branch and
     * calls focusAndShowInput.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            listFragment2.codeEdit.setFocusable(true);
            listFragment2.codeEdit.setFocusableInTouchMode(true);
        } else {
            listFragment2.codeEdit.setFocusable(false);
            listFragment2.codeEdit.setFocusableInTouchMode(false);
        }
        //当输入法已经现实的时候，才去隐藏输入法
        if (listFragment2.inputMethod.isActive())
            listFragment2.inputMethod.hideSoftInputFromWindow(listFragment2.goodsRecycler.getWindowToken(), 0);
    }
}
