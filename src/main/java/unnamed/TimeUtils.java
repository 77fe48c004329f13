/*
 * Static helpers for the current time, millisecond durations as clock text, and whether now lies
 * inside a daily HH:mm window.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** 当前时间，毫秒 */
    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /** 当前时间，yyyy-MM-dd HH:mm:ss */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 毫秒时长转为 mm:ss，满一小时为 HH:mm:ss */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        // Below one hour, minutes are not wrapped: 125000 ms is 125 s, shown as 02:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 现在是否在当天的 start 与 end（HH:mm）之间 */
    public static boolean isNowBetween(String start, String end) {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Both ends are inclusive to the minute; a window whose start is later than its end, such
        // as 22:00 to 06:00, never matches.
        return minutes >= toMinutes(start) && minutes <= toMinutes(end);
    }

    private static int toMinutes(String hhmm) {
        String[] parts = hhmm.split(":");
        // Text without a colon, or with non-numeric parts, throws instead of returning a value.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
