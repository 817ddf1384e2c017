/*
 * When the user confirms in ExitDialog, switches GoodsEditActivity to its save mode and then
 * submits the goods; mode is set before submitGoods is called.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.view.ExitDialog;

final class GoodsEditSelectionListener implements ExitDialog.SelectionConfirmCallback {

    GoodsEditSelectionListener(GoodsEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.mode = activity.modeSave;
        activity.submitGoods();

    }

    final GoodsEditActivity activity;

}
