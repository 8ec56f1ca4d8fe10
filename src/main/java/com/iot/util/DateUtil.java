package com.iot.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for the vehicle screens. Days are "yyyy-MM-dd" strings.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String currentData() {
        return new SimpleDateFormat(DAY_PATTERN).format(new Date());
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentData() {
        return currentData();
    }

    /**
     * The day `days` days before the given yyyy-MM-dd day, e.g. ("2020-03-01", 1) gives
     * "2020-02-29". An unparsable day is returned unchanged.
     */
    public static String reduceDate(String day, int days) {
        return addDate(day, -days);
    }

    /**
     * The day `days` days after the given yyyy-MM-dd day. An unparsable day is returned unchanged.
     */
    public static String addDate(String day, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day.trim()));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return day;
        }
    }

    /**
     * The time `hours` hours ago as "yyyy-MM-dd HH"; callers append ":00:00".
     */
    public static String getBeforeByHourTime(int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -hours);
        return new SimpleDateFormat("yyyy-MM-dd HH").format(calendar.getTime());
    }

    /**
     * 本周一 00:00:00 (weeks start on Monday)
     */
    public static Date getTimesWeekmorning() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday is the last day of the Monday-based week.
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return calendar.getTime();
    }

    /**
     * 本周日 23:59:59
     */
    public static Date getTimesWeeknight() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getTimesWeekmorning());
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }

    /**
     * 本月第一天 00:00:00
     */
    public static Date getTimesMonthmorning() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 本月最后一天 23:59:59
     */
    public static Date getTimesMonthnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getTimesMonthmorning());
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }

    /**
     * A duration in seconds as text, e.g. 3725 gives "1小时2分5秒" and 90061 gives "1天1小时1分1秒".
     */
    public static String equipmentTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int day = seconds / 86400;
        int hour = seconds % 86400 / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day).append("天");
        }
        if (day > 0 || hour > 0) {
            builder.append(hour).append("小时");
        }
        if (day > 0 || hour > 0 || minute > 0) {
            builder.append(minute).append("分");
        }
        builder.append(second).append("秒");
        return builder.toString();
    }
}
