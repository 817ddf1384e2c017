/*
 * Switches the app between production and test server URLs when the environment checkbox is
 * clicked, and shows the chosen mode in a label.
 */
package hs.csc.com.am.ui.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.tools.AppGlobals;

final class EnvironmentToggleListener implements View.OnClickListener {
    final MineFragment fragment;
    final CheckBox checkBox;
    final TextView label;

    EnvironmentToggleListener(MineFragment fragment, CheckBox checkBox, TextView label) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // The checkbox has already toggled when the click arrives, so checked means production and
        // unchecked means test.
        if (this.checkBox.isChecked()) {
            AppGlobals.useProductionUrls();
            this.label.setText("正式");
        } else {
            AppGlobals.useTestUrls();
            this.label.setText("测试");
        }
    }
}
