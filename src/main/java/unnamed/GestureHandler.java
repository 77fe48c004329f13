package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.gesture.Gesture;

/**
 * Base for gesture detectors. Events are ignored while the handler is disabled.
 */
public abstract class GestureHandler {

    public static final int SLOP_STEPS = 50;

    public GestureHost host;
    public PointF[] points;
    public boolean enabled;

    @VisibleForTesting public Gesture gesture;

    public GestureHandler(@NonNull GestureHost host, int nPoints) {
        this.host = host;
        // Points are pre-filled, so getPoint returns a PointF for every valid index.
        points = new PointF[nPoints];
        for (int i = 0; i < nPoints; i++) points[i] = new PointF(0, 0);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract boolean onTouchEvent(@NonNull MotionEvent event);

    public abstract float computeScale(float newScale, float minScale, float maxScale);

    public final boolean handleEvent(@NonNull MotionEvent event) {
        // Returns false while disabled, so the event is left unconsumed.
        if (!enabled) return false;
        return onTouchEvent(event);
    }

    @NonNull
    public final PointF[] getPoints() {
        return points;
    }

    @NonNull
    public final PointF getPoint(int index) {
        return points[index];
    }

    /**
     * The incoming scale serves as the old scale, while the subclass's computeScale supplies the
     * candidate.
     */
    public final float clampWithSlop(float newScale, float minScale, float maxScale) {
        return applySlop(newScale, computeScale(newScale, minScale, maxScale), minScale, maxScale);
    }

    /**
     * Clamps the new scale to the given range and snaps it back to the old scale
     * when the two differ by less than half of one of {@link #SLOP_STEPS} steps.
     *
     * @param oldScale old scale
     * @param newScale new scale
     * @param minScale min
     * @param maxScale max
     * @return new scale
     */
    public static float applySlop(float oldScale, float newScale, float minScale, float maxScale) {
        // The value is clamped before the slop test, so the snap compares against the clamped
        // value.
        if (newScale < minScale) newScale = minScale;
        if (newScale > maxScale) newScale = maxScale;
        // For a range of 0 to 1, slop is 1/50/2 = 0.01. A new scale within 0.01 of the old one
        // keeps the old value.
        float slop = (maxScale - minScale) / SLOP_STEPS;
        slop /= 2;
        if (newScale >= oldScale - slop && newScale <= oldScale + slop) newScale = oldScale;
        return newScale;
    }

    @NonNull
    public GestureHost getHost() {
        return host;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final void setGesture(Gesture gesture) {
        this.gesture = gesture;
    }

    @NonNull
    public final Gesture getGesture() {
        return gesture;
    }

    /**
     * Entity holding sizes and other things.
     */
    public interface GestureHost {

        @NonNull
        Context getContext();

        int getWidth();
        int getHeight();
    }
}
