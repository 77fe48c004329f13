/*
 * Draws each day cell of the calendar library's week view. Every CalendarPainter callback funnels
 * into draw with its own text color. A selected day gets a filled circle and white text, and any
 * day whose string was given to setPointList gets a small dot under the cell.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习主页周历：画日期，选中的日期画红底，有课的日期（yyyy-MM-dd）下方画小圆点。
 */
public class OnlineClassPainter implements CalendarPainter {
    /**
     * One Paint is shared by every draw, so each step sets its color before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> pointList = new ArrayList<>();

    public OnlineClassPainter() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(36);
    }

    /** 有课的日期 */
    public void setPointList(List<String> days) {
        // Replaces the days rather than adding to them; passing null throws from addAll.
        pointList.clear();
        pointList.addAll(days);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        // Today's number uses the selection color even when today is not selected.
        draw(canvas, rectF, localDate, selectedDateList.contains(localDate), Color.parseColor("#FF4A4A"));
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        draw(canvas, rectF, localDate, selectedDateList.contains(localDate), Color.parseColor("#333333"));
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        draw(canvas, rectF, localDate, selectedDateList.contains(localDate), Color.parseColor("#999999"));
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
        // Disabled days are never drawn as selected.
        draw(canvas, rectF, localDate, false, Color.parseColor("#CCCCCC"));
    }

    private void draw(Canvas canvas, RectF rectF, LocalDate localDate, boolean selected, int textColor) {
        // A third of the shorter side: a 120 by 90 cell gives a radius of 30.
        float radius = Math.min(rectF.width(), rectF.height()) / 3;
        if (selected) {
            paint.setColor(Color.parseColor("#FF4A4A"));
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, paint);
        }
        paint.setColor(selected ? Color.WHITE : textColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the text sits centered vertically.
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), rectF.centerX(), rectF.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
        // Joda's LocalDate.toString gives yyyy-MM-dd, the form the point list is matched against.
        if (pointList.contains(localDate.toString())) {
            paint.setColor(Color.parseColor("#FF4A4A"));
            // A dot of radius 5, placed 8 pixels below the bottom edge of the circle.
            canvas.drawCircle(rectF.centerX(), rectF.centerY() + radius + 8, 5, paint);
        }
    }
}
