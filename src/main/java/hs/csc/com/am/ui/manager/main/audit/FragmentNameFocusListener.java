package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

// 商家
final class FragmentNameFocusListener implements View.OnFocusChangeListener {

    final AuditListFragment4 fragment;

    FragmentNameFocusListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focusability follows focus, so after blur a tap alone won't refocus the field. The
        // keyboard is hidden only while the input method is active.
        if (hasFocus) {
            fragment.nameInput.setFocusable(true);
            fragment.nameInput.setFocusableInTouchMode(true);
        } else {
            fragment.nameInput.setFocusable(false);
            fragment.nameInput.setFocusableInTouchMode(false);
        }
        //隐藏软键盘
        if (fragment.inputMethodManager.isActive()) {
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.recyclerView.getWindowToken(), 0);
        }
    }

}
