/*
 * Interpolates each edge of a Rect independently between start and end. When built with a rect, it
 * fills and returns that same object on every call instead of allocating a new one.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.Rect;

@TargetApi(14)
public class RectEvaluator implements TypeEvaluator<Rect> {
    /**
     * When set, every returned value is this same mutable instance, so callers must copy it to
     * keep a frame.
     */
    public Rect reuseRect;

    public RectEvaluator(Rect rect) {
        this.reuseRect = rect;
    }

    public RectEvaluator() {
    }

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        int left = startValue.left;
        // The int cast truncates toward zero. For example, left 0 to 10 at fraction 0.15 gives
        // 1.5, which becomes 1; at fraction 0.25 from 0 to 100 it gives 25.
        int newLeft = left + ((int) (((float) (endValue.left - left)) * fraction));
        int top = startValue.top;
        int newTop = top + ((int) (((float) (endValue.top - top)) * fraction));
        int right = startValue.right;
        int newRight = right + ((int) (((float) (endValue.right - right)) * fraction));
        int bottom = startValue.bottom;
        int newBottom = bottom + ((int) (fraction * ((float) (endValue.bottom - bottom))));
        Rect reuse = this.reuseRect;
        if (reuse == null) {
            return new Rect(newLeft, newTop, newRight, newBottom);
        }
        reuse.set(newLeft, newTop, newRight, newBottom);
        return this.reuseRect;
    }
}
