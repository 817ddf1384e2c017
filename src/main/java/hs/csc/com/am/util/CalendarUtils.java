/*
 * Date helpers on the default Calendar and locale: the current week's Monday, day-start and
 * day-end strings, and the current year and 1-based month.
 */
package hs.csc.com.am.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CalendarUtils
{
	public static Date getFirstDayOfWeek()
	{
		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d+5)%7 is the number of days since
		// Monday: Monday 2 gives 0 and Sunday 1 gives 6. The time of day is kept.
		c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		return c.getTime();
	}

	public static String formatDayStart(Date date)
	{
		return new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(date);
	}

	public static String formatDayEnd(Date date)
	{
		return new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(date);
	}

	public static Integer getCurrentYear()
	{
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getCurrentMonth()
	{
		// Calendar.MONTH counts from 0, so January returns 1.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}
}
