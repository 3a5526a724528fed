/*
 * Formats dates into fixed patterns and counts days between two dates; each formatter is created
 * per call with the China locale, so no SimpleDateFormat instance is shared between threads.
 */
package com.draremex.basecommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与计算
 */
public class TimeUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeUtils() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd */
    public static String dateToStringyyyyMMdd(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** yyyy-MM */
    public static String dateToStringyyyyMM(Date date) {
        return format(date, "yyyy-MM");
    }

    /** MM/dd，与线路价格日历的日期格式一致 */
    public static String dateToStringMMtodd(Date date) {
        return format(date, "MM/dd");
    }

    /** 解析 MM/dd/yyyy，格式不对时返回 null */
    public static Date stringToDate(String str) {
        try {
            // Parsing is lenient by default, so an out-of-range month such as 13 rolls into the
            // next year instead of failing.
            return new SimpleDateFormat("MM/dd/yyyy", Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 租车天数：按 24 小时计，不足一天算一天 */
    public static int getDifferenceDays(Date end, Date start) {
        long diff = end.getTime() - start.getTime();
        // Rounds up to whole 24-hour blocks: 24 h gives 1, 25 h gives 2, 0 gives 0, and a negative
        // gap of up to a full day truncates to 0.
        return (int) ((diff + DAY_MILLIS - 1) / DAY_MILLIS);
    }

    /** 酒店晚数：相差的自然日数，不计时分 */
    public static int getDifferenceDays2(Date end, Date start) {
        // Both ends are moved to local midnight first, and rounding absorbs 23- or 25-hour days
        // around daylight-saving changes; start on the 1st at 23:00 and end on the 3rd at 10:00
        // gives 2.
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY_MILLIS);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** MM月dd日 */
    public static String getTime(Date date) {
        return format(date, "MM月dd日");
    }

    /** yyyy-MM-dd */
    public static String getTime2(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** HH:mm */
    public static String getTimeByHour(Date date) {
        return format(date, "HH:mm");
    }

    /** 周一 … 周日 */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching WEEKS, which starts at
        // Sunday.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** yyyy-MM-dd HH:mm */
    public static String getTimeFromMilli(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** 毫秒时间戳按 pattern 格式化 */
    public static String getTimeFromMilli(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** 毫秒时间戳转 yyyy-MM-dd */
    public static String getTimeFromMillisecond(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }
}
