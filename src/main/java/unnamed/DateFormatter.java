package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for display: a Date as its clock time, a unix time in seconds (as a string) as a
 * day or as day and time. A string that is not a number is shown as it is.
 */
public class DateFormatter {

    /** 14:30 */
    public static String format(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /** "1718000000" gives 2024.06.10 */
    public static String format(String seconds) {
        return formatSeconds(seconds, "yyyy.MM.dd");
    }

    /** "1718000000" gives 2024-06-10 14:13:20 */
    public static String formatTime(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    private static String formatSeconds(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return seconds == null ? "" : seconds;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
