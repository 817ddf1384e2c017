/*
 * Confirm handler for DateRangeDialog. It compares the start and end dates and either warns the
 * user or sends the range to the host and dismisses the dialog.
 */
package hs.csc.com.am.ui.mine.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import hs.csc.com.am.util.DateUtil;

final class SureClickListener implements View.OnClickListener {
    final DateRangeDialog owner;
    final Dialog dialog;

    SureClickListener(DateRangeDialog dateRangeDialog, Dialog dialog) {
        owner = dateRangeDialog;
        this.dialog = dialog;
    }

    @Override
   public final void onClick(View view) {

        // The replace call handles both the dash form from the arguments and the slash form from a
        // pick. Appending midnight means only whole days are compared.
        String startDateTime = owner.startDate.replace("/", "-") + " 00:00:00";

        String endDateTime = owner.endDate.replace("/", "-") + " 00:00:00";

        long start = DateUtil.parseSlashDateTime(startDateTime);
        long end = DateUtil.parseSlashDateTime(endDateTime);

        // The check is strict, so equal dates are accepted. An inverted range shows a toast and
        // leaves the dialog open for correction.
        if (start > end) {
            Toast.makeText(owner.getActivity(), "起始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
        } else {
            String startDateStr = owner.startDate.replace("/", "-");
            String endDateStr = owner.endDate.replace("/", "-");
            // resultListener was set in onAttach, so it is the host Activity.
            owner.resultListener.dateRangeCallBack(startDateStr, endDateStr);

            dialog.dismiss();
        }
    }
}
