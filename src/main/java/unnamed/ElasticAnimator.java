/*
 * Drives an elastic indicator transition. playAnimation rebuilds the animator set only when
 * hasChanged reports new inputs, then runs two overlapping bound animators alongside a
 * shrink-then-grow size animation. Every animator works on the one shared indicatorConfig, and the
 * size animators push it to the listener on each update. setDelayFactor scrubs the built set to a
 * fraction of the duration instead of playing it, so it has no effect until playAnimation has
 * built the set.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

public class ElasticAnimator extends CircularRevealAnimator {
    /**
     * Shared by all four animators, so bound and size updates land in one config object.
     */
    public ComponentFifth indicatorConfig = new ComponentFifth();

    public ElasticAnimator(@NonNull PageIndicatorAnimators.ChangeListener listener) {
        super(listener);
    }

    @Override
    public CircularRevealAnimator playAnimation(int minBound, int maxBound, int value, boolean side) {
        // When the inputs match the previous call the existing set is kept and nothing is rebuilt.
        if (hasChanged(minBound, maxBound, value, side)) {
            animator = createAnimator();
            centerX = minBound;
            centerY = maxBound;
            radius = value;
            reverse = side;
            int doubledValue = value * 2;
            // Bounds span value on each side of minBound; for example minBound 100 and value 10
            // give 90 to 110 and a starting size of 20.
            this.minBound = minBound - value;
            this.maxBound = minBound + value;
            indicatorConfig.setMinBound(this.minBound);
            indicatorConfig.setMaxBound(this.maxBound);
            indicatorConfig.setValue(doubledValue);
            CircularRevealAnimator.Bounds bounds = computeBounds(side);
            long totalDuration = this.duration;
            ComponentFifth config = indicatorConfig;
            // With a duration of 300, each bound animator runs 240; the end one starts at 60, so
            // both bounds move together between 60 and 240.
            long partDuration = (long) ((double) totalDuration * 0.8D);
            ValueAnimator startAnimator = createValueAnimator(bounds.x1, bounds.y1, partDuration, false, config);
            ComponentFifth endConfig = indicatorConfig;
            ValueAnimator endAnimator = createValueAnimator(bounds.x2, bounds.y2, partDuration, true, endConfig);
            endAnimator.setStartDelay((long) ((double) totalDuration * 0.2D));
            // With a duration of 300, the size shrinks from 20 to 10 over the first 150 and grows
            // back to 20 from 150 to 300.
            partDuration = (long) ((double) totalDuration * 0.5D);
            // shrink first, then grow back after half of the duration
            ValueAnimator shrinkAnimator = this.createSizeAnimator(doubledValue, value, partDuration);
            ValueAnimator growAnimator = this.createSizeAnimator(value, doubledValue, partDuration);
            growAnimator.setStartDelay((long) ((double) totalDuration * 0.5D));
            this.animator.playTogether(startAnimator, endAnimator, shrinkAnimator, growAnimator);
        }

        return this;
    }

    @Override
    public ElasticAnimator setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    private ValueAnimator createSizeAnimator(int from, int to, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ElasticAnimator.this.applyAnimatedValue(valueAnimator);
            }
        });
        return animator;
    }

    private void applyAnimatedValue(@NonNull ValueAnimator animator) {
        // The animated Integer becomes the config's value, and the whole shared config is handed
        // to the listener.
        indicatorConfig.setValue(((Integer) animator.getAnimatedValue()).intValue());
        if (this.listener != null) {
            this.listener.onChanged(indicatorConfig);
        }

    }

    @Override
    public ElasticAnimator setDelayFactor(float factor) {
        if (animator != null) {
            // The target time is a fraction of the whole set; with a duration of 300, factor 0.3
            // gives 90.
            long playTime = (long) (factor * duration);
            int count = ((AnimatorSet) animator).getChildAnimations().size();

            for (int i = 0; i < count; ++i) {
                ValueAnimator child = (ValueAnimator) ((AnimatorSet) animator).getChildAnimations().get(i);
                // Converts to the child's own time by removing its start delay and clamping to its
                // duration: the end animator with delay 60 gets 30, the grow animator with delay
                // 150 gets 0.
                long childTime = playTime - child.getStartDelay();
                long childDuration = child.getDuration();
                if (childTime > childDuration) {
                    childTime = childDuration;
                } else if (childTime < 0L) {
                    childTime = 0L;
                }

                // When the last child has not started yet, the loop stops without seeking it.
                if (i == count - 1 && childTime <= 0L) {
                    break;
                }

                PropertyValuesHolder[] values = child.getValues();
                // Only children that have property values are seeked.
                if (values != null && values.length > 0) {
                    child.setCurrentPlayTime(childTime);
                }
            }
        }

        return this;
    }
}
