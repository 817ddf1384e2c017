/*
 * Shared focus handler for the merchant name box of AuditListFragment4 or AuditListFragment2,
 * whichever the constructor received; the other field stays null. Gaining focus makes the box
 * focusable and losing it turns that off. Either way the soft keyboard is hidden when the input
 * method is active.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

// 商家
final class FragmentNameFocusListener implements View.OnFocusChangeListener {

    final AuditListFragment4 fragment;
    final AuditListFragment2 listFragment2;

    FragmentNameFocusListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
        listFragment2 = null;
    }

    FragmentNameFocusListener(AuditListFragment2 auditListFragment2) {
        fragment = null;
        listFragment2 = auditListFragment2;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        EditText edit = fragment != null ? fragment.nameInput : listFragment2.nameEdit;
        InputMethodManager imm = fragment != null ? fragment.inputMethodManager : listFragment2.inputMethod;
        View list = fragment != null ? fragment.recyclerView : listFragment2.goodsRecycler;
        // Gaining focus does not keep the keyboard open, because the hide below runs for both
        // branches.
        if (hasFocus) {
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
        } else {
            edit.setFocusable(false);
            edit.setFocusableInTouchMode(false);
        }
        //隐藏软键盘
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(list.getWindowToken(), 0);
        }
    }

}
