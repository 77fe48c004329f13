/*
 * Computes cubic easing from elapsed time, start value, total change and duration; each method
 * returns begin at time zero and begin plus change when time equals duration.
 */
package unnamed;

/**
 * Easing equations for a cubic (t^3) acceleration and/or
 * deceleration.
 * 
 * @see EasingFunction
 */
public class CubicEasing implements EasingFunction {

	@Override
	public double easeIn(double time, double begin, double change, double duration) {
		return change * (time /= duration) * time * time + begin;
	}

	@Override
	public double easeInOut(double time, double begin, double change, double duration) {
		if ((time /= duration / 2) < 1) {
			return change / 2 * time * time * time + begin;
		}
		// In the second half, time is shifted from 1..2 down to -1..0, so at the midpoint this
		// gives begin plus half the change.
		return change / 2 * ((time -= 2) * time * time + 2) + begin;
	}

	@Override
	public double easeOut(double time, double begin, double change, double duration) {
		return change * ((time = time / duration - 1) * time * time + 1) + begin;
	}

}
