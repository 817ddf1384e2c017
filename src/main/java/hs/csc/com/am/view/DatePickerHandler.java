/*
 * Handler that eases a DatePickerView's scrollOffset back to zero and then triggers its selection,
 * working on the view's package fields.
 */
package hs.csc.com.am.view;

import android.os.Handler;
import android.os.Message;

/**
 * Drives DatePickerView's smooth scroll: each tick moves the offset toward 0, then selects.
 */
final class DatePickerHandler extends Handler {
	private static final float SPEED = 10;
	final DatePickerView view;

	DatePickerHandler(DatePickerView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (Math.abs(view.scrollOffset) < SPEED) {
			view.scrollOffset = 0;
			// Ticks already queued after the cancel find no task and only redraw.
			if (view.scrollTask != null) {
				view.scrollTask.cancel();
				view.scrollTask = null;
				view.performSelect();
			}
		} else {
			// Each message moves the offset 10 units toward 0: 25 becomes 15 and then 5, which is
			// under 10, so the next message snaps it to 0.
			view.scrollOffset -= view.scrollOffset > 0 ? SPEED : -SPEED;
		}
		view.invalidate();
	}
}
