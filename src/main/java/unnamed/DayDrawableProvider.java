/*
 * Supplies a Drawable for a given LocalDate, sized to the given width and height.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

public interface DayDrawableProvider {
    Drawable getDayDrawable(LocalDate day, int dayWidth, int dayHeight);
}
