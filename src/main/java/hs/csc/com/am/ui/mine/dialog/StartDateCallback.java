package hs.csc.com.am.ui.mine.dialog;

import hs.csc.com.am.util.Logger;
import hs.csc.com.am.view.CustomDatePicker;

final class StartDateCallback implements CustomDatePicker.DatePickListener {
    final DateRangeDialog owner;
    StartDateCallback(DateRangeDialog dateRangeDialog) {
        owner = dateRangeDialog;
    }

    /**
     * time is expected as "yyyy/MM/dd HH:mm". The full string is kept for reopening the picker, and
     * the date part fills the three fields. A date part with fewer than two slashes throws here.
     */
    @Override  public void onDatePicked(String time) {
        owner.startPicked = time;
        owner.startDate = time.split(" ")[0];
        owner.startYearView.setText(owner.startDate.split("/")[0]);
        owner.startMonthView.setText(owner.startDate.split("/")[1]);
        owner.startDayView.setText(owner.startDate.split("/")[2]);
        Logger.begin();
        new StringBuilder("customDatePicker1:").append(time).append("   ").append(owner.startDate);
        Logger.end();
    }
}
