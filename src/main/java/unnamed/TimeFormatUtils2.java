package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Display texts for the exam and course lists: points in time and durations.
 * A point in time may come in seconds or milliseconds (servers send seconds, some beans scale
 * them): values below 10^11 are taken as seconds. Durations are milliseconds.
 */
public class TimeFormatUtils2 {

    private static String format(long time, String pattern) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parseNumber(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The current time in seconds, as text (record action times). */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Today as yyyyMMdd, the date part of upload keys. */
    public static String getDateSegment() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** A duration in milliseconds as mm:ss, or HH:mm:ss from one hour up. */
    public static String formatDuration(long millis) {
        long total = Math.max(millis, 0) / 1000;
        long hours = total / 3600;
        long minutes = total / 60 % 60;
        long seconds = total % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /** A duration in milliseconds (player position and length). */
    public static String formatTime(int millis) {
        return formatDuration(millis);
    }

    /** The clock time of a point in time, HH:mm. */
    public static String formatTime(long time) {
        return format(time, "HH:mm");
    }

    /** A point in time given as text (seconds), as yyyy-MM-dd HH:mm. */
    public static String formatTime(String time) {
        return format(parseNumber(time), "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(String time) {
        return formatDate(parseNumber(time));
    }

    public static String formatDateTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(String time) {
        return formatDateTime(parseNumber(time));
    }

    public static String formatSubmitTime(long time) {
        return formatDateTime(time);
    }

    public static String formatReleaseTime(long time) {
        return formatDateTime(time);
    }

    public static String formatCreateTime(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatExpireTime(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatStartTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatEndTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** A start time for a list row, MM-dd HH:mm; 0 gives "". */
    public static String getFormattedTime(long time) {
        return time <= 0 ? "" : format(time, "MM-dd HH:mm");
    }

    /**
     * begin–end: "yyyy-MM-dd HH:mm-HH:mm" within one day (without the date when withDate is
     * false), both in full otherwise.
     */
    public static String formatRange(boolean withDate, long begin, long end) {
        if (!format(begin, "yyyyMMdd").equals(format(end, "yyyyMMdd"))) {
            return format(begin, "yyyy-MM-dd HH:mm") + "-" + format(end, "yyyy-MM-dd HH:mm");
        }
        return format(begin, withDate ? "yyyy-MM-dd HH:mm" : "HH:mm") + "-" + format(end, "HH:mm");
    }

    public static String formatTimeRange(boolean withDate, long begin, long end) {
        return formatRange(withDate, begin, end);
    }

    public static String formatPeriod(boolean withDate, long begin, long end) {
        return formatRange(withDate, begin, end);
    }

    /** Whether a date text (yyyy-MM-dd and the like) is today. */
    public static boolean isToday(String date) {
        Date day = DateUtils2.parseDate(date);
        if (day == null) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(day);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
