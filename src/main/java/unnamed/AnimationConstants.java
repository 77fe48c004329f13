/*
 * An Animatable that also shares a 250 ms duration and a 16 ms frame interval.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public interface AnimationConstants extends Animatable {
  int DURATION_MS = 250;
  int FRAME_INTERVAL_MS = 16;

}
