/*
 * Focus listener for AuditListFragment3 that ties nameEdit's focusability to another view's focus
 * and closes the soft keyboard through the fragment's inputManager.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

/**
 * Makes the brand field focusable only while the listened view has focus, and hides the keyboard
 * on every focus change.
 */
final class NameFocusListener3 implements View.OnFocusChangeListener {
    final AuditListFragment3 fragment;

    NameFocusListener3(AuditListFragment3 fragment) {
        this.fragment = fragment;
    }

    /**
     * 焦点变化时切换品牌输入框的可聚焦状态并隐藏软键盘
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // hasFocus belongs to v, the view this listener is set on, not to nameEdit; nameEdit
        // follows it, so it cannot take focus by touch while v is unfocused.
        if (hasFocus) {
            fragment.nameEdit.setFocusable(true);
            fragment.nameEdit.setFocusableInTouchMode(true);
        } else {
            fragment.nameEdit.setFocusable(false);
            fragment.nameEdit.setFocusableInTouchMode(false);
        }
        // The keyboard is hidden on both gain and loss of focus, using the list's window token.
        if (fragment.inputManager.isActive()) {
            fragment.inputManager.hideSoftInputFromWindow(fragment.recyclerView.getWindowToken(), 0);
        }
    }
}
