/*
 * Maps the checked radio button to the login activity's accountType: "0" for rb_other, "1" for any
 * other id, including -1 when the group is cleared.
 */
package hs.csc.com.am.ui.home.activity;

import android.widget.RadioGroup;

import hs.csc.com.am.R;

final class RoleCheckListener implements RadioGroup.OnCheckedChangeListener {
    final LoginActivity activity;

    RoleCheckListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.rb_other == checkedId) {
            activity.accountType = "0";
        } else {
            activity.accountType = "1";
        }
    }
}
