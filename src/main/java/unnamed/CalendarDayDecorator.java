/*
 * Abstract hooks for a calendar's day views. Subclasses create each view and style it when its
 * date is disabled, inside a range or selected, and each of these hooks also receives the range
 * dates; onDateBound does nothing by default.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.joda.time.LocalDate;

public abstract class CalendarDayDecorator {

    public abstract void onDateDisabled(View dayView, LocalDate date, List<LocalDate> rangeDates);

    public abstract void onDateInRange(View dayView, LocalDate date, List<org.joda.time.LocalDate> rangeDates);

    public abstract void onDateSelected(View dayView, LocalDate date, List<LocalDate> rangeDates);

    public void onDateBound(View dayView, LocalDate date) {
    }

    public abstract View createView(Context parentContext);
}
