/*
 * Shows or hides the login password's characters on each click, following the current checked
 * state of showPasswordBox.
 */
package hs.csc.com.am.ui.home.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

final class PasswordVisibilityListener implements View.OnClickListener {
    final LoginActivity activity;

    PasswordVisibilityListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        // 显示/隐藏密码
        if (activity.showPasswordBox.isChecked()) {
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Places the cursor after the last character, so typing continues at the end once the
        // display mode has changed.
        activity.passwordInput.setSelection(activity.passwordInput.getText().length());
    }
}
