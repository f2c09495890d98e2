/*
 * Converts between Date objects, millisecond timestamps and pattern-formatted strings. Each call
 * builds a fresh SimpleDateFormat with Locale.CHINA, so no formatter is shared between threads.
 * The day-shift helpers parse a yyyy-MM-dd string into a Calendar, add days and format the result
 * back.
 */
package com.ixvera.commoncore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {
    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 Date
     */
    public static Date YmdHmsToDate(String time) throws ParseException {
        return YmdHmsToDate(time, YMD_HMS);
    }

    public static Date YmdHmsToDate(String time, String pattern) throws ParseException {
        // Parsing uses the default time zone and throws ParseException when the start of the text
        // does not fit the pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
    }

    /**
     * 毫秒时间戳
     */
    public static long getTime(Date date) {
        return date.getTime();
    }

    /**
     * 时间戳按格式取整后转 Date，例如按 "yyyy-MM-dd" 得到当天零点
     */
    public static Date longToDate(long time, String pattern) {
        // Truncates by round-tripping: formatting drops the fields the pattern lacks, and parsing
        // sets them to zero. For example, with "yyyy-MM-dd" a time of 14:30:15 becomes 00:00:00 of
        // the same day in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return format.parse(format.format(new Date(time)));
        } catch (ParseException e) {
            return new Date(time);
        }
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Alias that only delegates to dateToString.
     */
    public static String parseCustomFormat(Date date, String pattern) {
        return dateToString(date, pattern);
    }

    /**
     * "yyyy-MM-dd" 的前一天
     */
    public static String delTime(String day) {
        return moveDay(day, -1);
    }

    /**
     * "yyyy-MM-dd" 的后一天
     */
    public static String addTime(String day) {
        return moveDay(day, 1);
    }

    private static String moveDay(String day, int amount) {
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(day));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.add rolls the month and year as needed, so one day after the last day of a
        // month gives the first of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        return format.format(calendar.getTime());
    }
}
