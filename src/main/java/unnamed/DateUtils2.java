package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers. Timestamps the server sends and receives are seconds, passed around as
 * strings; long and Date values are milliseconds. Durations (int) are milliseconds.
 */
public class DateUtils2 {

    /** Date texts that parseTime, parseDate and parse accept. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy.MM.dd HH:mm", "yyyy.MM.dd", "yyyy/MM/dd", "yyyyMMdd", "yyyyMM"};

    /** The current time in seconds, as text (the "pelvavex-dateTime" value and record times). */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getDateTime() {
        return now();
    }

    public static String getCurrentTime() {
        return now();
    }

    public static String getCurrentDateTime() {
        return now();
    }

    public static String currentDateTime() {
        return now();
    }

    public static String currentTime() {
        return now();
    }

    public static String formatNow() {
        return now();
    }

    public static String getLatestTime() {
        return now();
    }

    /** The current time in milliseconds, as text. */
    public static String currentTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** An id for one study record: the current milliseconds and four random digits. */
    public static String generateTraceId() {
        return currentTimeMillis() + (1000 + (int) (Math.random() * 9000));
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** seconds: a timestamp in seconds; text that is not a number throws NumberFormatException. */
    public static String format(String seconds, String pattern) {
        return format(Long.parseLong(seconds.trim()) * 1000, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(String seconds, String pattern) {
        return format(seconds, pattern);
    }

    public static String formatDateTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** A date and time in milliseconds, as yyyy-MM-dd HH:mm. */
    public static String formatDateTime(long millis) {
        return formatTime(millis);
    }

    public static String getCurrentDate(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String nowString(String pattern) {
        return getCurrentDate(pattern);
    }

    /** A seconds timestamp as the day it falls on, yyyy-MM-dd. */
    public static String formatTimestamp(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** A date and time in milliseconds, as yyyy-MM-dd HH:mm. */
    public static String formatTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** A milliseconds text as whole seconds (the "t" of signed requests). */
    public static String formatTime(String millis) {
        return String.valueOf(Long.parseLong(millis) / 1000);
    }

    /** A duration in milliseconds as mm:ss, or H:mm:ss from one hour up. */
    public static String formatTime(int millis) {
        int total = Math.max(millis, 0) / 1000;
        int hours = total / 3600;
        int minutes = total / 60 % 60;
        int seconds = total % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    public static String formatDuration(int millis) {
        return formatTime(millis);
    }

    public static boolean isCurrentYear(String seconds) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(Long.parseLong(seconds.trim()) * 1000);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /** A count for display: below 10000 as it is, above in 万 with one decimal (12345 → 1.2万). */
    public static String formatNumber(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    /** A date text in any of PATTERNS, or null when none fits. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            Date date = parse(text, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    public static Date parse(String text) {
        return parseDate(text);
    }

    /** The whole text must fit the pattern; otherwise null. */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text.trim(), position);
        return position.getIndex() == text.trim().length() ? date : null;
    }

    /**
     * A time as seconds: a number is taken as seconds already, a date text is parsed. Anything
     * else gives 0.
     */
    public static long parseTime(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            Date date = parseDate(text);
            return date == null ? 0 : date.getTime() / 1000;
        }
    }

    public static long toTimestamp(String text) {
        return parseTime(text);
    }
}
