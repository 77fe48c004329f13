/*
 * Draws an image span centred vertically on the line's ascent-to-descent extent instead of sitting
 * on the baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The text centre is y+(ascent+descent)/2 with ascent negative: y=100, ascent=-40,
        // descent=10 gives 85, and a bounds bottom of 30 gives transY 70, so a drawable with top 0
        // spans 70 to 100.
        int transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - (drawable.getBounds().bottom / 2));
        // Restored after drawing so the shift does not move anything drawn later on this canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
