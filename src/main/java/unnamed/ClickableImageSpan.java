/*
 * Shows one entry from a shared list of image sources as an inline image, and reports taps on it
 * together with the whole list and its own index. draw centres the drawable vertically in the line
 * and records the x offset it drew at. hitTest then uses that offset to decide whether a
 * horizontal tap position falls on the image. getSize widens the line metrics so the line fits the
 * image. Click and long-click are forwarded to whichever listeners were supplied.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.List;

/**
 * An {@link ImageSpan} that takes note of it's position in the provided {@link #sources} array and forwards click
 * and long click events to the given listeners
 */
public class ClickableImageSpan extends ImageSpan implements LinkClickSpan {
    public final List<String> sources;
    public final int index;
    public final OnImageClickListener clickListener;
    public final OnImageLongClickListener longClickListener;
    /**
     * Stays 0 until the first draw, so hitTest before any drawing measures from the line start.
     */
    public float translateX;

    /**
     * Reuses another span's source list and index but takes a new drawable and listeners, so the
     * copy reports the same position.
     */
    public ClickableImageSpan(Drawable d, ClickableImageSpan imageSpan, OnImageClickListener clickListener,
                              OnImageLongClickListener longClickListener) {
        super(d, imageSpan.getSource());
        this.sources = imageSpan.sources;
        this.index = imageSpan.index;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    public ClickableImageSpan(Drawable d, List<String> sources, int idx, OnImageClickListener clickListener,
                              OnImageLongClickListener longClickListener) {
        // An index outside the list makes this get throw before any field is set.
        super(d, sources.get(idx));
        this.sources = sources;
        this.index = idx;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    public boolean hitTest(int xCoordinate) {
        Drawable d = getDrawable();
        if (d != null) {
            Rect bounds = d.getBounds();
            // Both edges count as hits, and the test ignores the y coordinate entirely.
            return xCoordinate <= translateX + bounds.right && xCoordinate >= translateX + bounds.left;
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        translateX = x;

        Drawable b = getDrawable();
        canvas.save();

        int transY;
        int drawableHeight = b.getBounds().bottom;
        // The drawable's bottom bound is used as its height. With top 0, bottom 60 and height 40
        // the image starts at y = 10.
        transY = ((bottom - top) - drawableHeight) / 2;
        transY += top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }



    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The image is split evenly around the baseline and then raised by a quarter of the
            // font height. With drawable height 40 and font height 20, ascent becomes -25 and
            // descent 15, which still sums to 40.
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.top = fm.ascent;
            fm.bottom = drHeight / 2 - fontHeight / 4;
            fm.descent = drHeight / 2 - fontHeight / 4;
        }
        // The advance is the bounds' right edge, so any left inset is counted as width.
        return rect.right;
    }

    @Override
    public String getSource() {
        // Reads the current list entry rather than the source string passed to super.
        return sources.get(index);
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null)
            clickListener.imageClicked(sources, index);
    }

    @Override
    public boolean onLongClick(View widget) {
        // Without a listener the long press is reported as not consumed.
        return longClickListener != null && longClickListener.imageLongClicked(sources, index);
    }

    public ClickableImageSpan copy() {
        return new ClickableImageSpan(null, sources, index, null, null);
    }
}
