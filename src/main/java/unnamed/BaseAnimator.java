/*
 * Abstract wrapper whose constructor builds the Animator through the subclass's createAnimator, so
 * that method runs before the subclass's own fields are initialized. The duration and an optional
 * change listener are kept for subclasses, which also supply the delay handling. start skips an
 * animator that is already running, and stop ends only one that has started; both do nothing when
 * the animator is null.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 动画抽象类
 */
public abstract class BaseAnimator<T extends android.animation.Animator> {

	public static final int DEFAULT_DURATION = 350;

	public long duration = DEFAULT_DURATION;
	public T animator;
	public PageIndicatorAnimators.ChangeListener listener;

	public BaseAnimator(@Nullable PageIndicatorAnimators.ChangeListener listener) {
		this.listener = listener;
		this.animator = createAnimator();
	}

	@NonNull
	public abstract T createAnimator();

	/**
	 * Set the duration of the animation.
	 */
	public BaseAnimator setDuration(long duration) {
		this.duration = duration;

		// Only a ValueAnimator receives the new duration; any other animator type just has it
		// stored in the field.
		if (animator instanceof ValueAnimator) {
			animator.setDuration(duration);
		}

		return this;
	}

	/**
	 * Set delay of the animation.
	 */
	public abstract BaseAnimator setDelayFactor(float delayFactor);

	public void stop() {
		if (animator != null) {
			if (animator.isStarted()) {
				animator.end();
			}
		}
	}

	public void start() {
		if (animator != null) {
			if (!animator.isRunning()) {
				animator.start();
			}
		}
	}
}
