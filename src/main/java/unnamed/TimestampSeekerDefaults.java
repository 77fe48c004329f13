/*
 * Provides a static seek-finished callback that ignores its timestamp seeker and does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class TimestampSeekerDefaults {
    public static void onSeekFinished(BinarySearchSeeker.TimestampSeeker timestampSeeker) {
    }
}
