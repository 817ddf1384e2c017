/*
 * Receives the value chosen in a CustomDatePicker and writes it into AccountingActivity's
 * end-of-range state. endDateTime keeps the whole string, endDate keeps the part before the first
 * space, and three text views show its year, month and day. It starts no request and checks
 * nothing.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.view.CustomDatePicker;

final class AccountingEndDateListener implements CustomDatePicker.DatePickListener {

    final AccountingActivity activity;

    AccountingEndDateListener(AccountingActivity accountingActivity) {
        activity = accountingActivity;
    }

    @Override
    public final void onDatePicked(String dateTime)
    {
        activity.endDateTime = dateTime;
        // The picked string must hold a date with two '/' separators before its first space.
        // Otherwise the indexing below throws.
        activity.endDate = dateTime.split(" ")[0];
        // Parts are shown as split, so any leading zeros are kept.
        activity.endYearText.setText(activity.endDate.split("/")[0]);
        activity.endMonthText.setText(activity.endDate.split("/")[1]);
        activity.endDayText.setText(activity.endDate.split("/")[2]);
        System.out.println("customDatePicker2:" + dateTime + "   " + activity.endDate);
    }

}
