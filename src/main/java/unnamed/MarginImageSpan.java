/*
 * ImageSpan that adds fixed horizontal margins around its drawable and draws it centred on the
 * text line. getSize widens the reported width by both margins, so layout reserves room on each
 * side. draw shifts the image right by the left margin only; the right margin stays as empty space
 * after it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class MarginImageSpan extends ImageSpan {
    public WeakReference<Drawable> drawableRef;
    public final int leftMargin;
    public final int rightMargin;

    public MarginImageSpan(Drawable drawable) {
        this(drawable, 0, 0);
    }

    public MarginImageSpan(Drawable drawable, int leftMargin, int rightMargin) {
        super(drawable);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    // Returns the cached drawable, loading and caching it again once it has been collected.
    private Drawable resolveDrawable() {
        WeakReference<Drawable> weakReference = this.drawableRef;
        Drawable drawable = weakReference != null ? weakReference.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            this.drawableRef = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The drawable is fetched fresh on each draw and must already have bounds, since its
        // height is read from them.
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int margin = this.leftMargin;
        // Centre the drawable vertically on the text line.
        int centerY = (((y + fontMetricsInt.descent) + y) + fontMetricsInt.ascent) / 2;
        Rect bounds = drawable.getBounds();
        float left = x + margin;
        // For baseline y = 100, ascent -30 and descent 8, centerY = (108 + 70) / 2 = 89, so a
        // drawable with bounds.bottom = 20 starts at 79.
        int drawTop = centerY - (bounds.bottom / 2);
        canvas.save();
        canvas.translate(left, drawTop);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // For a 40-pixel-wide drawable with margins 4 and 6, the span reserves 50 pixels.
        return this.leftMargin + super.getSize(paint, text, start, end, fontMetricsInt) + this.rightMargin;
    }
}
