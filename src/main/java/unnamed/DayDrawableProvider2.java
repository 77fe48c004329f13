/*
 * Supplies one shared text drawable, tinted through an SRC_IN color filter, that shows a date's
 * month number with an alpha scaled from maxAlpha.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.necer.drawable.TextDrawable;

import org.joda.time.LocalDate;

public class DayDrawableProvider2 implements DayDrawableProvider {

    public int maxAlpha;
    public TextDrawable drawable;

    public DayDrawableProvider2(float textSize, int color, int maxAlpha) {
        this.maxAlpha = maxAlpha;
        drawable = new TextDrawable(textSize);
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }


    @Override
    public Drawable getDayDrawable(LocalDate localDate, int index, int alpha) {
        // Integer math: with maxAlpha 255, index 1 and alpha 2 the result is 127; alpha must not
        // be zero.
        int newAlpha = maxAlpha * index / alpha;
        drawable.setAlpha(newAlpha);
        drawable.setText(String.valueOf(localDate.getMonthOfYear()));
        return drawable;
    }
}
