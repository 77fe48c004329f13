package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of lessons and posts. A time below 1e11 is read as seconds (the server's unit), anything
 * larger as milliseconds.
 */
public class DateTimeUtils {

    private static String format(long time, String pattern) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDateDot(long time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDateDotTime(long time) {
        return format(time, "yyyy.MM.dd HH:mm");
    }

    /** "刚刚", "N分钟前", "N小时前", "昨天", or the date for older times. */
    public static String formatRelativeTime(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        long passed = System.currentTimeMillis() - millis;
        if (passed < 60000L) {
            return "刚刚";
        } else if (passed < 3600000L) {
            return passed / 60000L + "分钟前";
        } else if (passed < 86400000L) {
            return passed / 3600000L + "小时前";
        } else if (passed < 2 * 86400000L) {
            return "昨天";
        }
        return format(millis, "yyyy.MM.dd");
    }

    public static String getCurrentDateTime() {
        return DateUtils2.getCurrentDateTime();
    }
}
