/*
 * Writes a CustomDatePicker choice into AccountingActivity's start-of-range state, the same way
 * AccountingEndDateListener does for the end. startDateTime keeps the whole string, startDate
 * keeps the part before the first space, and three text views show its year, month and day. It
 * starts no request and checks nothing.
 */
package hs.csc.com.am.ui.manager.main.activity;

import hs.csc.com.am.view.CustomDatePicker;

final class AccountingStartDateListener implements CustomDatePicker.DatePickListener {

    final AccountingActivity activity;

    AccountingStartDateListener(AccountingActivity accountingActivity) {
        activity = accountingActivity;
    }

    @Override
    public final void onDatePicked(String dateTime)
    {
        activity.startDateTime = dateTime;
        // The picked string must hold a date with two '/' separators before its first space.
        // Otherwise the indexing below throws.
        activity.startDate = dateTime.split(" ")[0];
        // Parts are shown as split, so any leading zeros are kept.
        activity.startYearText.setText(activity.startDate.split("/")[0]);
        activity.startMonthText.setText(activity.startDate.split("/")[1]);
        activity.startDayText.setText(activity.startDate.split("/")[2]);
        System.out.println("customDatePicker1:" + dateTime + "   " + activity.startDate);
    }

}
