/*
 * Callback for a calendar date change, given the calendar, two ints, two date lists and the change
 * behavior.
 */
package unnamed;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import java.util.List;

import org.joda.time.LocalDate;

public interface OnCalendarDateChangeListener {
    void onCalendarDateChanged(BaseCalendar baseCalendar, int i, int i2, List<LocalDate> list, List<LocalDate> list2, DateChangeBehavior dateChangeBehavior);
}
