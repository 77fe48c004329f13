/*
 * Supplies the default getStreamKeys behavior for an ExoPlayer MediaPeriod: both arguments are
 * ignored and an immutable empty list is returned.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class MediaPeriodDefaults {
  public static List $default$getStreamKeys(MediaPeriod _this, List list) {
    return Collections.emptyList();
  }
}
