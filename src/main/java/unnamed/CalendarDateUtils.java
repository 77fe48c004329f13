/*
 * Calendar helpers for a month grid. Each method builds a fresh Calendar in the default time zone
 * and locale, and months are passed and returned 1-based. Also holds the cancellation cutoff of 12
 * hours in milliseconds.
 */
package unnamed;

import java.util.Calendar;

/**
 * 旧版课表日历：今天的年月日（月份从 1 起），某月天数，某月 1 号前空出的格数（周日为第一列），
 * 以及距上课多久之前还能取消预约
 */
public class CalendarDateUtils {

    /** 开课前一天中午 12 点截止取消：上课日零点前 12 小时以上才可取消 */
    public static final long CANCEL_LIMIT_MILLIS = 12L * 60 * 60 * 1000;
    /**
     * Same value as CANCEL_LIMIT_MILLIS under a second name.
     */
    public static final long CANCEL_TIME_LIMIT = CANCEL_LIMIT_MILLIS;

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to give January = 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getToday() {
        return getCurrentDay();
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, month and day set below count.
        c.clear();
        c.set(year, month - 1, 1);
        // Takes the real length of the month, e.g. 29 for February of a leap year.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getFirstDayOffset(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Gives the number of empty cells before day 1: a month starting on Wednesday gives 4 - 1
        // = 3, and one starting on Sunday gives 0.
        return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}
