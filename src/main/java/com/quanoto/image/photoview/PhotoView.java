/*
 * An ImageView that zooms with a pinch. The scale is kept between 1x and 3x, and the image scales
 * around the point between the fingers. Each scale step updates mScale and applies the matching
 * relative factor to mMatrix. Returning to 1x restores FIT_CENTER. onTouchEvent passes every event
 * to the detector first.
 */
package com.quanoto.image.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with a pinch (1x to 3x) around the fingers' focus.
 */
public class PhotoView extends AppCompatImageView {

    public ScaleGestureDetector mScaleDetector;
    /**
     * The total zoom so far, always between 1 and 3.
     */
    public float mScale = 1f;
    public Matrix mMatrix = new Matrix();

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new total is clamped, and only the part that fits is applied. For example,
                // at 2.5x a factor of 1.5 would give 3.75, so it clamps to 3 and the factor
                // becomes 3 / 2.5 = 1.2.
                float target = Math.max(1f, Math.min(3f, mScale * detector.getScaleFactor()));
                float factor = target / mScale;
                mScale = target;
                // At 1x the view goes back to FIT_CENTER and the matrix is reset, so no drift from
                // earlier zooms remains.
                if (mScale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                    mMatrix.reset();
                    return true;
                }
                if (getScaleType() != ScaleType.MATRIX) {
                    // Copying the fitted image matrix before switching to MATRIX makes the first
                    // zoom start from where the image is drawn, not from the top-left corner.
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Claiming the down, every multi-finger event and every event while zoomed keeps the
        // gesture stream coming to this view.
        return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN
                || event.getPointerCount() > 1 || mScale > 1f;
    }
}
