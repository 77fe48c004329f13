/*
 * Lazily creates and caches one animation object of each kind, all built with the ChangeListener
 * given to the constructor. Each getter builds its object on the first call and returns that same
 * object afterwards, so calls share one instance per kind. The fields are public, so a value
 * assigned directly is what the matching getter returns.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.DropAnimation;

public class PageIndicatorAnimators {

    public ChangeListener listener;
    public DropAnimation dropAnimation;
    public ColorAnimation colorAnimation;
    public BaseScaleAnimation scaleAnimation;
    public ScaleAnimationFactory scaleDownAnimation;
    public SlideAnimation slideAnimation;
    public CircularRevealAnimator wormAnimation;
    public ElasticAnimator thinWormAnimation;
    public SwapAnimation swapAnimation;
    public FillAnimation fillAnimation;

    /**
     * The listener may be null and is handed unchanged to each animation created later;
     * reassigning the public field affects only animations not yet built.
     */
    public PageIndicatorAnimators(@Nullable ChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    public ColorAnimation getColorAnimation() {
        if (colorAnimation == null) {
            colorAnimation = new ColorAnimation(listener);
        }

        return colorAnimation;
    }

    @NonNull
    public DropAnimation getDropAnimation() {
        if (dropAnimation == null) {
            dropAnimation = new DropAnimation(listener);
        }

        return dropAnimation;
    }

    @NonNull
    public FillAnimation getFillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new FillAnimation(listener);
        }

        return fillAnimation;
    }

    @NonNull
    public BaseScaleAnimation getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new BaseScaleAnimation(listener);
        }

        return scaleAnimation;
    }

    @NonNull
    public ScaleAnimationFactory getScaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new ScaleAnimationFactory(listener);
        }

        return scaleDownAnimation;
    }

    @NonNull
    public SlideAnimation getSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new SlideAnimation(listener);
        }

        return slideAnimation;
    }

    @NonNull
    public SwapAnimation getSwapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new SwapAnimation(listener);
        }

        return swapAnimation;
    }

    @NonNull
    public ElasticAnimator getThinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new ElasticAnimator(listener);
        }

        return thinWormAnimation;
    }

    @NonNull
    public CircularRevealAnimator getWormAnimation() {
        if (wormAnimation == null) {
            wormAnimation = new CircularRevealAnimator(listener);
        }

        return wormAnimation;
    }

    /**
     * Callback shared by the animations from this holder, receiving each new AnimationValue, which
     * may be null.
     */
    public interface ChangeListener {
        void onChanged(@Nullable AnimationValue value);
    }
}
