/*
 * Formats a point in time as yyyy-MM-dd HH:mm, whether it is given in seconds or in milliseconds.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * yyyy-MM-dd HH:mm；小于 10^12 的值按秒处理
     */
    public static String formatTime(long time) {
        // For example, 1700000000 is below 10^12, so it becomes 1700000000000 ms.
        long millis = time < 1000000000000L ? time * 1000 : time;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
