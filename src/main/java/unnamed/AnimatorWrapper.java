/*
 * Adapts a platform ValueAnimator to the AnimatorCompat.AnimatorBase contract, available from API
 * 12. Each override forwards straight to the public animator field. Listener registrations wrap
 * the caller's callback in a platform listener that drops the Animator argument.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

import androidx.annotation.RequiresApi;

@TargetApi(12)
@RequiresApi(api = 12)
public class AnimatorWrapper extends AnimatorCompat.AnimatorBase {
    /**
     * Created once per wrapper and exposed publicly, so code holding it can also configure the
     * animator directly; every override below acts on this same instance.
     */
    public final ValueAnimator animator = new ValueAnimator();

    @Override
    public void addListener(final AnimatorCompat.AnimatorBase.AnimatorListener animatorListener) {
        // Only cancel, end and start are forwarded; repeat events reach the adapter's empty
        // default and are not passed on. Each call adds a new wrapper, so registering the same
        // listener twice delivers every event twice.
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animatorListener.onAnimationCancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorListener.onAnimationEnd();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animatorListener.onAnimationStart();
            }
        });
    }

    @Override
    public void addUpdateListener(final AnimatorCompat.AnimatorBase.AnimatorUpdateListener animatorUpdateListener) {
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatorUpdateListener.onUpdate();
            }
        });
    }

    @Override
    public void cancel() {
        this.animator.cancel();
    }

    @Override
    public void end() {
        this.animator.end();
    }

    @Override
    public long getDuration() {
        return this.animator.getDuration();
    }

    @Override
    public float getFloatValue() {
        // The cast expects values set through setFloatValues; after setIntValues the animated
        // value is an Integer and this throws ClassCastException.
        return ((Float) this.animator.getAnimatedValue()).floatValue();
    }

    @Override
    public float getFraction() {
        return this.animator.getAnimatedFraction();
    }

    @Override
    public int getIntValue() {
        return ((Integer) this.animator.getAnimatedValue()).intValue();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void setDuration(long duration) {
        this.animator.setDuration(duration);
    }

    @Override
    public void setFloatValues(float from, float to) {
        this.animator.setFloatValues(from, to);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }

    @Override
    public void setIntValues(int from, int to) {
        this.animator.setIntValues(from, to);
    }

    @Override
    public void start() {
        this.animator.start();
    }
}
