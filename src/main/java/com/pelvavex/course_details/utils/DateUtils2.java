/*
 * Helpers that convert between epoch timestamps and text in several patterns, including Chinese
 * year-month-day forms. Most methods assign a fresh SimpleDateFormat to the shared static
 * formatter and are synchronized on the class, so one call cannot swap the formatter out from
 * under another. formatTimestampDateTime and formatTimestampDotDate use a local formatter and are
 * not synchronized. Long parameters are milliseconds, while string timestamps are seconds
 * multiplied by 1000. Every pattern uses the default locale and time zone.
 */
package com.pelvavex.course_details.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

    /**
     * Reassigned by the synchronized methods under the class lock, because one SimpleDateFormat
     * must not be used by two threads at once.
     */
    public static SimpleDateFormat formatter; // 创建 SimpleDateFormat 对象

    /**
     * 中文时间格式化
     */
    public static synchronized String formatNowChinese(){
        Date date = new Date();
        formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        return formatter.format(date);
    }

    /**
     * 中文时间格式化
     */
    public static synchronized String formatChineseDateTime(long timeStamp){
        Date date = new Date(timeStamp);
        formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        return formatter.format(date);
    }

    /**
     * 获取当前时间
     */
    public static synchronized String formatNow(String format){
        Date date = new Date();
        formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * 获取当前时间戳s为单位
     */
    public static long currentTimeSeconds(){
        // Integer division truncates, so 1,700,000,000,999 ms gives 1,700,000,000 s.
        return System.currentTimeMillis()/1000;
    }

    /**
     * 将中文时间转换为时间戳毫秒为单位
     */
    public static synchronized long parseChineseDateTime(String dateText) {
        formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Date parseDate = new Date();
        try {
            parseDate = formatter.parse(dateText);
        } catch (ParseException e) {
            // Wraps an unparseable string in an unchecked IllegalArgumentException, so callers
            // need no checked-exception handling.
            throw new IllegalArgumentException(e);
        }
        return parseDate.getTime();
    }

    /**
     * 毫秒转天
     */
    public static String toDays(long timeStamp) {
        // Truncating division by 86,400,000: 90,000,000 ms gives "1", and anything under one day
        // gives "0".
        return timeStamp/1000/60/60/24+"";
    }

    /**
     * 将日期（yyyy-MM-dd）转换为时间戳，秒为单位
     */
    public static synchronized long parseDateToSeconds(String dateText) {
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date parseDate = new Date();
        try {
            parseDate = formatter.parse(dateText);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        // The parsed value is local midnight of the given day, truncated to whole seconds. Bad
        // text throws IllegalArgumentException wrapping the ParseException.
        return parseDate.getTime()/1000;
    }

    /**
     * 格式化日期 yyyy.MM.dd
     */
    public static synchronized String formatDotDate(long timeStamp) {
        Date date = new Date(timeStamp);
        formatter = new SimpleDateFormat("yyyy.MM.dd");
        return formatter.format(date);
    }

    /**
     * 格式化时间 yyyy.MM.dd HH:mm
     */
    public static synchronized String formatDotDateTime(long timeStamp) {
        Date date = new Date(timeStamp);
        formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return formatter.format(date);
    }

    /**
     * 时间戳格式化
     */
    public static String formatTimestampDateTime(String currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Long timeLong = Long.valueOf(currentTime);
        // The seconds string must fit in an int, or Integer.parseInt throws NumberFormatException.
        // The int is widened before the multiply by 1000L, so "1700000000" becomes 1700000000000
        // ms without overflow.
        int i = Integer.parseInt(currentTime);
        timeLong = i * 1000L;
        String date = formatter.format(new Date(timeLong));
        return date;
    }

    /**
     * 格式化中文时间 年月日时分
     *
     * @param timeStamp 时间戳
     */
    public static synchronized String formatChineseDateTimeMinute(long timeStamp){
        Date date = new Date(timeStamp);
        formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        return formatter.format(date);
    }

    /**
     * 时间戳格式化
     */
    public static String formatTimestampDotDate(String currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Long timeLong = Long.valueOf(currentTime);
        // Has the same int limit and seconds-to-milliseconds widening as formatTimestampDateTime,
        // but outputs only the dotted date.
        int i = Integer.parseInt(currentTime);
        timeLong = i * 1000L;
        String date = formatter.format(new Date(timeLong));
        return date;
    }

    /**
     * 中文时间格式化 日期在前
     *
     * @param timeStamp 时间戳
     */
    public static synchronized String formatChineseMonthDayTime(long timeStamp) {
        Date date = new Date(timeStamp);
        formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        return formatter.format(date);
    }

    /**
     * 时间戳格式化
     */
    public static synchronized String formatTimestampDate(String currentTime) {
        // Long.parseLong accepts the full long range, unlike the int-based helpers. Null or empty
        // text throws NumberFormatException, because this method has no emptiness check.
        long timeLong = Long.parseLong(currentTime) * 1000;
        Date date = new Date(timeLong);
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 时间戳格式化 yyyy-MM-dd HH:mm
     */
    public static synchronized String formatDateTime(long timeStamp) {
        Date date = new Date(timeStamp);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    /**
     * 时间戳格式化 时分
     */
    public static synchronized String formatTimestampHourMinute(String currentTime) {
        // Null or empty input returns "" before parsing; any other non-numeric text still throws
        // NumberFormatException.
        if (TextUtils.isEmpty(currentTime)) {
            return "";
        }
        long timeLong = Long.parseLong(currentTime) * 1000;
        Date date = new Date(timeLong);
        formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }

    /**
     * 日期格式化
     */
    public static synchronized String formatTimestampDateTimeSeconds(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) {
            return "";
        }
        // The input is seconds, so "3600" becomes 3,600,000 ms before formatting in the local
        // zone.
        long timeLong = Long.parseLong(currentTime) * 1000;
        Date date = new Date(timeLong);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 时间格式化
     */
    public static synchronized String formatTimestampTime(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) {
            return "";
        }
        long timeLong = Long.parseLong(currentTime) * 1000;
        Date date = new Date(timeLong);
        formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(date);
    }


}
