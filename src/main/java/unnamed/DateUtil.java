/*
 * Converts between epoch times and display strings in several fixed patterns, some using Chinese
 * unit characters. Long arguments are epoch milliseconds, while String arguments hold epoch
 * seconds and are multiplied by 1000. Most methods replace the shared static formatter with a
 * fresh SimpleDateFormat before each use, and two use a local instance instead. All formatting
 * follows the default time zone and locale.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * Reassigned by most calls before use, so it holds only the last pattern built; no method here
     * relies on its earlier value.
     */
    public static SimpleDateFormat formatter;

    public static String formatCurrentChinese() {
        Date curDate = new Date();
        formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        return formatter.format(curDate);
    }

    /**
     * long指定时间转换为yyyy年MM月dd日HH时mm分ss秒
     */

    public static String formatChinese(long timeMiles) {
        Date curDate = new Date(timeMiles);
        formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        return formatter.format(curDate);
    }

    /**
     * 自定义时间格式
     */
    public static String formatWithPattern(String pattern) {
        Date curDate = new Date();
        formatter = new SimpleDateFormat(pattern);
        return formatter.format(curDate);
    }

    /**
     * @return 当前时间的10位时间戳
     */
    public static long currentTimeSeconds() {
        // Integer division drops the milliseconds, e.g. 12345 ms becomes 12.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * 将yyyy年MM月dd日HH时mm分ss秒转化为毫秒数
     */
    public static long parseChineseToMillis(String time) {
        formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Date curDate = new Date();
        try {
            curDate = formatter.parse(time);
        } catch (ParseException e) {
            // After a parse failure curDate still holds the Date created above, so the current
            // time is returned instead of an error.
            e.printStackTrace();
        }
        return curDate.getTime();
    }

    //注释换算
//    1秒= 1000（毫秒）
//    1分钟 = 1000 * 60
//    1小时 = 1000 * 60*60
//    1天 = 1000 * 60 * 60*24

    public static String toDayCount(long date) {

        // Integer division truncates toward zero: 90000000 ms is 1.04 days and yields "1".
        long day = date / 1000 / 60 / 60 / 24;
        return "" + day;
    }

    /**
     * 返回yyyy.MM.dd格式时间
     */
    public static String formatDotDate(long time) {
        Date curDate = new Date(time);
        formatter = new SimpleDateFormat("yyyy.MM.dd");
        return formatter.format(curDate);
    }

    public static String formatHourMinuteFromSeconds(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Long.valueOf(time).longValue();
        // The text is parsed as an int, so inputs beyond 2147483647 throw NumberFormatException.
        // The value is widened to long before the multiply by 1000 so the millisecond product
        // cannot overflow int.
        int timeValue = Integer.parseInt(time);
        long originTime = timeValue;
        long timeLong = originTime * 1000;
        return formatter.format(new Date(timeLong));
    }

    /**
     * 返回yyyy.MM.dd HH:mm格式时间
     */
    public static String formatDotDateTime(long time) {
        Date curDate = new Date(time);
        formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return formatter.format(curDate);
    }

    /**
     * 返回yyyy.MM.dd格式时间
     */
    public static String formatDotDateFromSeconds(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        //单位秒
        Long.valueOf(time).longValue();
        // Uses the same int parse and long widening as formatHourMinuteFromSeconds, so values past
        // the int range throw here too.
        int timeValue = Integer.parseInt(time);
        long originTime = timeValue;
        long timeLong = originTime * 1000;
        return formatter.format(new Date(timeLong));
    }

    /**
     * 返回yyyy年MM月dd日HH时mm分格式时间
     */
    public static String formatChineseToMinute(long time) {
        Date curDate = new Date(time);
        formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        return formatter.format(curDate);
    }

    /**
     * 返回yyyy-MM-dd格式时间
     */
    public static String formatDateFromSeconds(String time) {
        // Parsed as a long with no empty check, so null or empty text throws
        // NumberFormatException, unlike formatTimeFromSeconds.
        long originTime = Long.parseLong(time);
        long timeLong = originTime * 1000;
        Date curDate = new Date(timeLong);
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(curDate);
    }

    /**
     * 返回MM月dd日 HH:mm格式时间
     */
    public static String formatShortDateTime(long time) {
        Date curDate = new Date(time);
        formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        return formatter.format(curDate);
    }

    /**
     * 返回HH:mm格式时间
     */
    public static String formatTimeFromSeconds(String time) {
        // TextUtils.isEmpty is true for null as well as "", so both return an empty string instead
        // of throwing.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long originTime = Long.parseLong(time);
        long timeLong = originTime * 1000;
        Date curDate = new Date(timeLong);
        formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(curDate);
    }

    /**
     * 返回yyyy-MM-dd HH:mm格式时间
     */
    public static String formatDateTime(long time) {
        Date curDate = new Date(time);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(curDate);
    }


    /**
     * 返回yyyy-MM-dd HH:mm:ss格式时间
     */
    public static String formatDateTimeFromSeconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long originTime = Long.parseLong(time);
        long timeLong = originTime * 1000;
        Date curDate = new Date(timeLong);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(curDate);
    }
}
