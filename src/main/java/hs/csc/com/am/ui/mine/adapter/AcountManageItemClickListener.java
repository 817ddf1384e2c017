/*
 * Opens the delete popup for one account row. On click it builds a DeleteAccountPopup, stores it
 * in the adapter, sets the adapter's context as its listener and passes the account id as a
 * string. It then shows the popup anchored to the clicked view.
 */
package hs.csc.com.am.ui.mine.adapter;

import android.view.View;

import hs.csc.com.am.ui.mine.acitivity.AcountManageActivity;
import hs.csc.com.am.ui.mine.bean.AcountListDataBean;
import hs.csc.com.am.ui.mine.popup.DeleteAccountPopup;

final class AcountManageItemClickListener implements View.OnClickListener {
    final AcountManageAdapter adapter;
    final AcountListDataBean bean;

    AcountManageItemClickListener(AcountManageAdapter adapter, AcountListDataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {

        adapter.deleteDialog = new DeleteAccountPopup<>(adapter.context);


        // The cast needs the adapter's context to be an AcountManageActivity, or a
        // ClassCastException is thrown.
        adapter.deleteDialog
                .setListener((AcountManageActivity) adapter.context)
                .setAccountId(bean.getId() + "")
                .show(v);


    }
}
