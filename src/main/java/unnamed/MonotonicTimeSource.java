/*
 * Tick source that reads System.nanoTime in nanoseconds, shared through INSTANCE. Readings suit
 * measuring elapsed time but not dates, because nanoTime counts from an arbitrary origin.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

@ExperimentalTimeMarker
@AvailableSince(version = "1.3")
public final class MonotonicTimeSource extends AbstractTickSource implements TickSource {
    @NotNull
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    public MonotonicTimeSource() {
        super(TimeUnit.NANOSECONDS);
    }

    @Override
    public long read() {
        return System.nanoTime();
    }

    @Override
    @NotNull
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
