/*
 * Animates a view's scaleX and scaleY from the given scale back to 1.0 over durationMillis with
 * the given interpolator. Both start and end build a fresh pair of ObjectAnimators through
 * createAnimators and run them with the same settings, so either call plays the same
 * grow-to-full-size animation. The mask constructor fills in 0.6, 500 ms and a linear interpolator
 * for the arguments it flags, and the no-argument constructor flags all three.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.jetbrains.annotations.NotNull;

public final class ScaleAnimator implements ViewAnimation {

   /**
    * Starting scale on both axes; every animation ends at 1.0.
    */
   public final float scale;
   public final long durationMillis;
   public final TimeInterpolator interpolator;

   public ScaleAnimator(float scale, long durationMillis, @NotNull TimeInterpolator interpolator) {
      this.scale = scale;
      this.durationMillis = durationMillis;
      this.interpolator = interpolator;
   }

   @Override
   public void start(@NotNull View view) {
      Animator[] animators = this.createAnimators(view);
      int count = animators.length;

      for(int i = 0; i < count; ++i) {
         Animator animator = animators[i];
         // setDuration returns the same animator, so the interpolator and start apply to the one
         // just configured.
         Animator configured = animator.setDuration(this.durationMillis);
         configured.setInterpolator(this.interpolator);
         configured.start();
      }

   }

   @Override
   public void end(@NotNull View view) {
      Animator[] animators = this.createAnimators(view);
      int count = animators.length;

      for(int i = 0; i < count; ++i) {
         Animator animator = animators[i];
         Animator configured = animator.setDuration(this.durationMillis);
         configured.setInterpolator(this.interpolator);
         configured.start();
      }

   }

   /**
    * Each call returns two new animators that no field keeps, so animators from an earlier call
    * are not reused.
    */
   @NotNull
   public final Animator[] createAnimators(@NotNull View view) {
      Animator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{this.scale, 1.0F});
      Animator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{this.scale, 1.0F});
      return new Animator[]{scaleX, scaleY};
   }

   // Bits of mask select which arguments fall back to their defaults
   public ScaleAnimator(float scale, long durationMillis, TimeInterpolator interpolator, int mask, xx5 marker) {
      // Example: mask 5 sets bits 1 and 4, giving scale 0.6 and a linear interpolator while
      // keeping the passed duration.
      this((mask & 1) != 0 ? 0.6F : scale,
              (mask & 2) != 0 ? 500L : durationMillis,
              (mask & 4) != 0 ? (TimeInterpolator) (new LinearInterpolator()) : interpolator);
   }

   /**
    * Mask 7 replaces every argument, so the 0, 0L and null passed here are never used; the result
    * is scale 0.6, 500 ms and linear.
    */
   public ScaleAnimator() {
      this(0.0F, 0L, (TimeInterpolator)null, 7, (xx5)null);
   }
}
