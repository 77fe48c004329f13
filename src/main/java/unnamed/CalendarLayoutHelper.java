/*
 * Lays out and hit-tests the day cells of one month or week page of a calendar view. The
 * constructor builds the page's dates from a pivot date, one empty RectF per date, and a gesture
 * detector; layoutRects or getRectAt must place the rects before taps can match them. A tap maps
 * to a cell index that is shared by dateList and rectList, and the date at that index is forwarded
 * to the calendar. The other methods answer range, checked-state and default-position questions
 * from the same list.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarLayoutHelper {
    /**
     * Dates in row-major order, seven per row; index i here matches index i in rectList.
     */
    public List<LocalDate> dateList;
    public List<RectF> rectList;
    public List<LocalDate> checkedDateList;
    /**
     * Whole rows in dateList: 42 dates give 6, 35 give 5, and a 7-day week gives 1.
     */
    public int rowCount;

    public BaseCalendar calendar;
    public CalendarType calendarType;
    /**
     * Holds the calendar's measured size at construction, so it is 0 by 0 if the helper is built
     * before the view is measured.
     */
    public Rect bounds;
    public LocalDate pivotDate;

    public GestureDetector gestureDetector;


    public CalendarLayoutHelper(BaseCalendar calendar, LocalDate pivotDate, CalendarType calendarType) {
        this.calendar = calendar;
        this.calendarType = calendarType;
        this.pivotDate = pivotDate;
        this.dateList = calendarType == CalendarType.MONTH ?
                CalendarDateUtils2.buildMonthDates(this.pivotDate, calendar.getFirstDayOfWeek(), calendar.h()) :
                CalendarDateUtils2.buildWeekDates(this.pivotDate, calendar.getFirstDayOfWeek());
        rowCount = dateList.size() / 7;
        rectList = createRectList();
        checkedDateList = calendar.getTotalCheckedDateList();

        bounds = new Rect(0, 0, calendar.getMeasuredWidth(), calendar.getMeasuredHeight());


        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown keeps the detector receiving the gesture so
                // onSingleTapUp can fire.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The first rect that contains the tap, with coordinates cut to whole pixels,
                // selects the date at the same index; empty rects that were never laid out never
                // match, and a tap that hits no cell does nothing.
                for (int i = 0; i < rectList.size(); i++) {
                    RectF rect = rectList.get(i);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        LocalDate date = dateList.get(i);
                        selectDate(date);
                        break;
                    }
                }
                return true;
            }
        };
        gestureDetector = new GestureDetector(calendar.getContext(), simpleOnGestureListener);
    }

    private List<RectF> createRectList() {
        List<RectF> rectFList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            rectFList.add(new RectF());
        }
        return rectFList;
    }


    public CalendarDayDecorator getCalendarAdapter() {
        return calendar.getCalendarAdapter();
    }

    public DayDrawableProvider getCalendarBackground() {
        return calendar.getCalendarBackground();
    }

    public int getCalendarHeight() {
        return calendar.getMeasuredHeight();
    }

    public CalendarPainter getCalendarPainter() {
        return calendar.getCalendarPainter();
    }

    public CalendarType getCalendarType() {
        return calendarType;
    }


    public LocalDate getFirstDate() {
        // Month pages report the 1st of the pivot's month rather than the first grid cell; week
        // pages report the first listed date.
        return calendarType == CalendarType.MONTH ? new LocalDate(
                pivotDate.getYear(), pivotDate.getMonthOfYear(), 1) : dateList.get(0);
    }

    public List<LocalDate> getDateList() {
        return dateList;
    }


    public List<LocalDate> getCheckedDatesInRange() {
        List<LocalDate> checkedList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            LocalDate localDate = dateList.get(i);
            // Results keep grid order; a null checked list gives an empty result.
            if (checkedDateList != null && checkedDateList.contains(localDate)) {
                checkedList.add(localDate);
            }
        }
        return checkedList;
    }

    public List<LocalDate> getAllDates() {
        return dateList;
    }

    public int getContentHeight() {
        // Four fifths of the measured height, for example 400 for a height of 500.
        return calendar.getMeasuredHeight() * 4 / 5;
    }

    public int getRowCount() {
        return rowCount;
    }

    public LocalDate getMiddleDate() {
        // Index size/2 + 1, which is 22 for 42 dates and 4 for a 7-day week.
        return dateList.get(dateList.size() / 2 + 1);
    }

    public LocalDate getPivotDate() {
        return pivotDate;
    }

    /**
     * Order of preference: the first checked date on the page, then today if it is listed, then
     * the first listed date.
     */
    public LocalDate getDefaultDate() {
        LocalDate today = new LocalDate();
        if (getCheckedDatesInRange().size() != 0) {
            return getCheckedDatesInRange().get(0);
        }
        if (dateList.contains(today)) {
            return today;
        }
        return dateList.get(0);
    }

    public int getDefaultPosition() {
        return getRowOffset(getDefaultDate());
    }

    public void layoutRects() {
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < 7; j++) {
                RectF rect = rectList.get(i * 7 + j);
                layoutRect(rect, i, j);
            }
        }
    }

    private void selectDate(LocalDate localDate) {
        dispatchDateClick(localDate);
    }

    private void dispatchDateClick(LocalDate date) {
        // Month pages send previous-month dates to d and next-month dates to e; every other date,
        // including every date on a week page, goes to c.
        if (calendarType == CalendarType.MONTH && CalendarDateUtils2.isPreviousMonth(date, pivotDate)) {
            calendar.d(date);
        } else if (calendarType == CalendarType.MONTH && CalendarDateUtils2.isNextMonth(date, pivotDate)) {
            calendar.e(date);
        } else {
            calendar.c(date);
        }
    }

    public Rect getBounds() {
        return bounds;
    }

    public boolean isDateInRange(LocalDate localDate) {
        if (calendarType == CalendarType.MONTH) {
            // Month pages count only dates in the pivot's month, so leading and trailing days from
            // the neighbouring months are out of range.
            return CalendarDateUtils2.isSameMonth(localDate, pivotDate);
        } else {
            return dateList.contains(localDate);
        }
    }


    /**
     * j is the row and i the column; the rect is recomputed from the current measured size on each
     * call.
     */
    public RectF getRectAt(int j, int i) {
        RectF rectF = rectList.get(j * 7 + i);
        return layoutRect(rectF, j, i);
    }


    public boolean isDateChecked(LocalDate localDate) {
        return calendar.b(localDate);
    }


    private RectF layoutRect(RectF rect, int r, int c) {
        float calendarWidth = calendar.getMeasuredWidth();
        float calendarHeight = calendar.getMeasuredHeight();
        // Five-row and one-row pages split the full height evenly: width 700 and height 500 with 5
        // rows give 100 by 100 cells, so row 2, column 3 spans 300,200 to 400,300.
        if (rowCount == 5 || rowCount == 1) {
            float cellWidth = calendarWidth / 7;
            float cellHeight = calendarHeight / rowCount;

            float left = c * calendarWidth / 7;
            float top = r * cellHeight;

            rect.set(left, top, left + cellWidth, top + cellHeight);
        } else {
            // 每行占日历高度的 1/5，格子高度为行高的 4/5 并在行内居中
            float cellWidth = calendarWidth / 7;
            float cellHeight = calendarHeight / 5 * 4 / 5;

            float left = c * calendarWidth / 7;
            // For height 500, cells are 80 high and their tops fall at 10, 90, 170 and so on, each
            // row offset by cellHeight plus a fixed 10.
            float top = r * cellHeight + (calendarHeight / 5 - cellHeight) / 2;

            rect.set(left, top, left + cellWidth, top + cellHeight);
        }

        return rect;
    }

    public List<LocalDate> getCheckedDateList() {
        return checkedDateList;
    }


    public int getRowOffset(LocalDate localDate) {
        int row = dateList.indexOf(localDate) / 7;
        // Row height follows layoutRect except on one-row pages, which use the 4/5 formula here. A
        // date not in the list gives indexOf -1, which divides to row 0 and an offset of 0; with
        // height 500, six rows and index 20, the row is 2 and the offset 160.
        int rectHeight = rowCount == 5 ?
                calendar.getMeasuredHeight() / 5 :
                calendar.getMeasuredHeight() / 5 * 4 / 5;
        return rectHeight * row;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
