package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the study centre: the request time header, and times shown in study reports.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Now, in seconds, as the "pelvavex-dateTime" header/param carries it. */
    public static String getDateTime() {
        return DateUtils2.now();
    }

    /** e.g. "2022-07-01 09:00" */
    public static String getDateToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** e.g. "11:00" (the end of a time range on the same day) */
    public static String getDateToString2(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** e.g. 150 → "2分钟", 30 → "0分钟" */
    public static String getMinuteTimeFromSec(int seconds) {
        return seconds / 60 + "分钟";
    }
}
