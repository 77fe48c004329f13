/*
 * Declares what a calendar pager page exposes: date lookup and scrolling by position, refresh, its
 * CalendarType, the dates it shows and checks, and its pivot date and offset.
 */
package unnamed;

import com.necer.enumeration.CalendarType;

import java.util.List;

import org.joda.time.LocalDate;

public interface CalendarPagerView {
    int indexOfDate(LocalDate date);
    void refresh();
    void scrollToPosition(int position);
    CalendarType getCalendarType();
    List<LocalDate> getCurrPagerCheckDateList();
    List<LocalDate> getCurrPagerDateList();
    LocalDate getCurrPagerFirstDate();
    LocalDate getMiddleLocalDate();
    LocalDate getPagerInitialDate();
    LocalDate getPivotDate();
    int getPivotDistanceFromTop();
}
