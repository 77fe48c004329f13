/*
 * Offers a static drawDay call taking a painter, canvas, rectangle and date, and it draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public final class DayPainter {
    public static void drawDay(CalendarPainter calendarPainter, Canvas canvas, RectF rectF, LocalDate localDate) {
    }
}
