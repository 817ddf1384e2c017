package hs.csc.com.am.ui.manager.main.audit;

import android.view.View;

// 编码获取焦点
final class FragmentCodeFocusListener implements View.OnFocusChangeListener {

    final AuditListFragment4 fragment;

    FragmentCodeFocusListener(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focusability follows focus, so after blur a tap alone won't refocus the field. The
        // keyboard is hidden only while the input method is active.
        if (hasFocus) {
            fragment.codeInput.setFocusable(true);
            fragment.codeInput.setFocusableInTouchMode(true);
        } else {
            fragment.codeInput.setFocusable(false);
            fragment.codeInput.setFocusableInTouchMode(false);
        }
        //隐藏软键盘
        if (fragment.inputMethodManager.isActive()) {
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.recyclerView.getWindowToken(), 0);
        }
    }

}
