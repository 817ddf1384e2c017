/*
 * Parses date-time strings in slash, dash or dot layouts into epoch milliseconds in the default
 * time zone, and formats milliseconds as yyyy-MM-dd text. Each method builds its own
 * SimpleDateFormat, and a parse failure returns 0 instead of throwing.
 */
package hs.csc.com.am.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public final class DateUtil {
    /**
     * DateTime ThreadLocal
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new DateTimeFormatHolder();
    /**
     * Date ThreadLocal
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new DateFormatHolder();

    /**
     * 解析 yyyy/MM/dd HH:mm:ss 日期字符串
     *
     * @return Returns the dateValue.
     */
    public static long parseSlashDateTime(String dateTime) {
        long result = 0;

        try {
            // Dashes become slashes, so dash-separated input parses the same; any exception,
            // including one from null input, is caught and yields 0.
            dateTime = dateTime.replace("-", "/");
            result = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 日期的时长(毫秒)转换格式(yyyy-MM-dd)
     */
    public static String formatDate(long lDate) {
        Date date = new Date(lDate);
        //转换提日期输出格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static long parseDashDateTime(String dateTime) {
        long result = 0;

        try {
            // Null or empty input skips parsing and returns 0.
            if (dateTime != null && !dateTime.equals("")) {
                dateTime = dateTime.replace("/", "-");
                result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long parseDotDateTime(String dateTime) {
        long result = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");

        try {
            // Only ParseException is caught here; other exceptions reach the caller.
            result = format.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
