/*
 * Picker dialog whose five DatePickerView wheels edit one Calendar, selected. showSpec clamps the
 * start time into [begin, end] and calls fill(0), which rebuilds each wheel's range from year down
 * to minute. Scrolling a wheel calls set and then refills only the wheels below it. The select
 * button reports selected in format; cancel only closes the dialog.
 */
package hs.csc.com.am.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import hs.csc.com.am.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date (and optionally time) picker dialog on DatePickerView wheels, limited to [begin, end].
 * Times are "yyyy/MM/dd HH:mm" in and out.
 */
public class CustomDatePicker implements View.OnClickListener {
	/**
	 * Index i is the field that wheels[i] edits, largest first; set, fill and WheelListener all
	 * rely on this order.
	 */
	private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
	private final DatePickListener listener;
	private final Dialog dialog;
	private final DatePickerView[] wheels = new DatePickerView[5];
	private final Calendar begin = Calendar.getInstance();
	private final Calendar end = Calendar.getInstance();
	private final Calendar selected = Calendar.getInstance();
	private boolean canShowAnim;

	public interface DatePickListener {
		void onDatePicked(String time);
	}

	public CustomDatePicker(Context context, DatePickListener listener, String beginTime, String endTime) {
		this.listener = listener;
		// A time that fails to parse leaves that bound at the moment of construction.
		try {
			begin.setTime(format.parse(beginTime));
			end.setTime(format.parse(endTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog = new Dialog(context, R.style.custom_dialog2);
		dialog.setContentView(R.layout.custom_date_picker);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
		dialog.findViewById(R.id.tv_select).setOnClickListener(this);
		int[] ids = {R.id.dpv_year, R.id.dpv_month, R.id.dpv_day, R.id.dpv_hour, R.id.dpv_minute};
		for (int i = 0; i < 5; i++) {
			wheels[i] = (DatePickerView) dialog.findViewById(ids[i]);
			wheels[i].setOnSelectListener(new WheelListener(i));
		}
	}

	public void setCanShowPreciseTime(boolean canShowPreciseTime) {
		// Hidden hour and minute wheels are still filled, so a date-only pick still reports a time
		// clamped into range.
		int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
		wheels[3].setVisibility(visibility);
		wheels[4].setVisibility(visibility);
		dialog.findViewById(R.id.tv_hour_unit).setVisibility(visibility);
		dialog.findViewById(R.id.tv_minute_unit).setVisibility(visibility);
	}

	public void setScrollLoop(boolean loop) {
		for (DatePickerView wheel : wheels) {
			wheel.setIsLoop(loop);
		}
	}

	public void setCanShowAnim(boolean canShowAnim) {
		this.canShowAnim = canShowAnim;
	}

	/**
	 * Opens the picker at the given time, kept inside [begin, end].
	 */
	public void showSpec(String time) {
		try {
			selected.setTime(format.parse(time));
		} catch (Exception e) {
			// A time that fails to parse falls back to end before the clamps below.
			selected.setTime(end.getTime());
		}
		if (selected.before(begin)) {
			selected.setTime(begin.getTime());
		}
		if (selected.after(end)) {
			selected.setTime(end.getTime());
		}
		fill(0);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_select) {
			listener.onDatePicked(format.format(selected.getTime()));
		}
		dialog.dismiss();
	}

	private void set(int i, int value) {
		int day = FIELDS[i] == Calendar.DAY_OF_MONTH ? value : selected.get(Calendar.DAY_OF_MONTH);
		// The day goes to 1 before the field changes, so a long month cannot roll the date into
		// the next one; the saved day is then cut to the new month's length. For example, day 31
		// moved into a 30-day month becomes 30.
		selected.set(Calendar.DAY_OF_MONTH, 1);
		selected.set(FIELDS[i], value);
		selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Fills wheel i and the ones after it with the values the higher fields allow.
	 */
	private void fill(int i) {
		int field = FIELDS[i];
		boolean atBegin = true, atEnd = true;
		// Begin limits this field only while every larger field equals begin's, and the same holds
		// for end. For the year wheel both are true, so the years run from begin's year to end's.
		for (int j = 0; j < i; j++) {
			atBegin &= selected.get(FIELDS[j]) == begin.get(FIELDS[j]);
			atEnd &= selected.get(FIELDS[j]) == end.get(FIELDS[j]);
		}
		int min = atBegin ? begin.get(field) : selected.getActualMinimum(field);
		int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
		// The value is clamped and written back before the lower wheels are filled, since their
		// limits depend on it.
		int value = Math.max(min, Math.min(max, selected.get(field)));
		set(i, value);
		// Calendar.MONTH counts from 0, so the labels add 1 and WheelListener subtracts it again.
		int shown = field == Calendar.MONTH ? 1 : 0;
		ArrayList<String> values = new ArrayList<>();
		for (int v = min; v <= max; v++) {
			values.add(String.format(Locale.CHINA, "%02d", v + shown));
		}
		wheels[i].setData(values);
		wheels[i].setSelected(String.format(Locale.CHINA, "%02d", value + shown));
		wheels[i].setCanScroll(values.size() > 1);
		if (canShowAnim) {
			ObjectAnimator.ofFloat(wheels[i], "alpha", 0.3f, 1f).setDuration(200).start();
		}
		if (i < 4) {
			fill(i + 1);
		}
	}

	private final class WheelListener implements DatePickerView.OnSelectListener {
		final int index;

		WheelListener(int index) {
			this.index = index;
		}

		@Override
		public void onSelected(String selectedStr) {
			set(index, Integer.parseInt(selectedStr) - (FIELDS[index] == Calendar.MONTH ? 1 : 0));
			// The scrolled wheel itself is not refilled, because only the limits of lower fields
			// can change.
			if (index < 4) {
				fill(index + 1);
			}
		}
	}
}
