package unnamed;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Callback fired when the calendar page or the selected date changes.
 */
public interface CalendarPageChangeListener {

    /**
     * 日历改变
     *
     * @param baseCalendar      BaseCalendar
     * @param currPagerPosition 当前位置
     * @param totalPagers       总页数
     * @param targetDate        选中日期
     * @param behavior          日期改变的行为
     */
    void onCalendarChanged(BaseCalendar baseCalendar, int currPagerPosition, int totalPagers, LocalDate targetDate, DateChangeBehavior behavior);
}
