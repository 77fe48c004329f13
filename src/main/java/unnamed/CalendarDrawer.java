/*
 * Draws the layers of one calendar day cell by handing a canvas and cell to a set of painters, all
 * built in the constructor from the same attributes and one shared Paint. setDate stores the date
 * that every later draw call passes on, so a caller sets the day before calling the draw methods
 * for its cell. The caller decides the layer order by the order of its draw calls. The bottom,
 * checked, ring and range painters get only month and day, not the year.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

public class CalendarDrawer {

    /**
     * Written only by setDate; all three stay 0 until it is first called.
     */
    public int year, month, day;

    public BackgroundPainter backgroundPainter;

    public DayPainter dayPainter;

    public LunarPainter lunarPainter;

    public RangePainter rangePainter;

    public CheckedPainter checkedPainter;

    public HollowPainter hollowPainter;

    public RingPainter ringPainter;

    public BottomPainter bottomPainter;

    public PointPainter pointPainter;

    public HolidayPainter holidayPainter;


    public CalendarDrawer(@NonNull CalendarAttrs attr) {

        // Every painter is handed this same Paint instance, which starts out with fill style and
        // anti-aliasing on.
        final Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);

        backgroundPainter = new BackgroundPainter(paint, attr);

        dayPainter = new DayPainter(paint, attr);

        lunarPainter = new LunarPainter(paint, attr);

        rangePainter = new RangePainter(paint, attr);

        checkedPainter = new CheckedPainter(paint, attr);

        hollowPainter = new HollowPainter(paint, attr);

        ringPainter = new RingPainter(paint, attr);

        bottomPainter = new BottomPainter(paint, attr);


        pointPainter = new PointPainter(paint, attr);

        holidayPainter = new HolidayPainter(paint, attr);


    }


    /**
     * Stores the date without checking it; the values are used by every following draw call until
     * the next setDate.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }


    /**
     * 画底部
     */
    public void drawBottom(@NonNull Canvas canvas, @NonNull DayCell cell) {
        // The painter fields are public and can be reassigned, so each draw method does nothing
        // when its painter is null.
        if (bottomPainter != null) {
            bottomPainter.draw(canvas, cell, month, day);
        }
    }

    /**
     * 画空心
     */
    public void drawHollow(@NonNull Canvas canvas, @NonNull DayCell cell) {
        if (hollowPainter != null) {
            hollowPainter.draw(canvas, cell, year, month, day);
        }
    }

    /**
     * 画农历
     */
    public void drawLunar(@NonNull Canvas canvas, @NonNull DayCell cell) {
        if (lunarPainter != null) {
            // The lunar layer goes through drawIndicator rather than draw.
            lunarPainter.drawIndicator(canvas, cell, year, month, day);
        }
    }

    /**
     * 画节假日
     */
    public void drawHoliday(@NonNull Canvas canvas, @NonNull DayCell cell) {
        if (holidayPainter != null) {
            holidayPainter.draw(canvas, cell, year, month, day);
        }
    }


    /**
     * 画选中
     */
    public void drawChecked(@NonNull Canvas canvas, @NonNull DayCell cell) {
        if (checkedPainter != null) {
            checkedPainter.draw(canvas, cell, month, day);
        }
    }

    /**
     * 画环形
     */
    public void drawRing(@NonNull Canvas canvas, @NonNull DayCell cell) {
        if (ringPainter != null) {
            ringPainter.draw(canvas, cell, month, day);
        }
    }

    /**
     * 画区域背景
     */
    public void drawRange(@NonNull Canvas canvas, @NonNull DayCell cell) {
        if (rangePainter != null) {
            rangePainter.draw(canvas, cell, month, day);
        }
    }

    /**
     * 画点
     */
    public void drawPoint(@NonNull Canvas canvas, @NonNull DayCell cell) {
        if (pointPainter != null) {
            pointPainter.draw(canvas, cell, year, month, day);
        }
    }


    /**
     * 画背景
     */
    public void drawBackground(@NonNull Canvas canvas, boolean isMeasure) {
        if (dayPainter != null) {
            // The background takes no cell; it gets the year, the isMeasure flag, then month and
            // day, in that order.
            backgroundPainter.draw(canvas, year, isMeasure, month, day);
        }
    }


    /**
     * 画阳历
     */
    public void drawDay(@NonNull Canvas canvas, @NonNull DayCell cell) {
        if (dayPainter != null) {
            dayPainter.draw(canvas, cell, year, month, day);
        }


    }


}
