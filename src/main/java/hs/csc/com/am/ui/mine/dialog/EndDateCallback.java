/*
 * Handles the end picker's "yyyy/MM/dd HH:mm" result. The full string is kept in endPicked for
 * reopening the picker, and the date part is split into the three end fields.
 */
package hs.csc.com.am.ui.mine.dialog;

import hs.csc.com.am.util.Logger;
import hs.csc.com.am.view.CustomDatePicker;

final class EndDateCallback implements CustomDatePicker.DatePickListener {
    final DateRangeDialog owner;
    EndDateCallback(DateRangeDialog dateRangeDialog) {
        owner = dateRangeDialog;
    }

    @Override public void onDatePicked(String time) {
        owner.endPicked = time;
        // For example, "2019/03/05 10:20" gives endDate "2019/03/05" and the fields 2019, 03 and
        // 05. A date part with fewer than two slashes throws below.
        owner.endDate = time.split(" ")[0];
        owner.endYearView.setText(owner.endDate.split("/")[0]);
        owner.endMonthView.setText(owner.endDate.split("/")[1]);
        owner.endDayView.setText(owner.endDate.split("/")[2]);

        Logger.begin();
        new StringBuilder("customDatePicker2:").append(time).append("   ").append(owner.endDate);
        Logger.end();
    }
}
