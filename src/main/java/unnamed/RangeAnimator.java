/*
 * Animates between two Range values with accelerate-decelerate easing. One ColorEvaluator is
 * created on first use and set again after every setObjectValues call; valid records whether
 * Range.isValid accepted the last pair given to setRange.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class RangeAnimator extends ValueAnimator {
    public boolean valid = false;
    public ColorEvaluator evaluator;

    public RangeAnimator() {
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void setRange(Range start, Range end) {
        setObjectValues(start, end);
        valid = Range.isValid(start, end);
    }

    @Override
    public void setObjectValues(Object... values) {
        super.setObjectValues(values);
        if (evaluator == null)
            evaluator = new ColorEvaluator();
        setEvaluator(evaluator);
    }

    public boolean isValid() {
        return valid;
    }
}
