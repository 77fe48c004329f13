/*
 * Cuts the drawn picture to a mask bitmap supplied by a subclass. The image is drawn into an
 * offscreen layer, and the mask is drawn over it with DST_IN. The mask is built on the first draw
 * after each size change and kept until the next one.
 */
package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose picture is cut to the shape of the mask bitmap a subclass gives in getBitmap():
 * only the mask's opaque pixels stay visible.
 */
public abstract class BaseImageView extends AppCompatImageView {
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Bitmap mask;

    public BaseImageView(Context context) {
        super(context);
        init();
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // DST_IN scales the drawn pixels by the mask's alpha: a transparent mask pixel clears the
        // picture there, and a half-transparent one halves its alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** The mask for the current size. */
    public abstract Bitmap getBitmap();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropping the mask makes the next onDraw ask getBitmap for one that fits the new size.
        mask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At zero size there is no area to fit a mask to or to draw a layer on.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (mask == null) {
            mask = getBitmap();
        }
        // The layer confines DST_IN to this view's own pixels; without it the mask would also cut
        // whatever the canvas already held.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
