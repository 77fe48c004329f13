package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The one background scheduler the home components parse and build their views on.
 */
public final class SchedulerProvider {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public Scheduler getScheduler() {
        return Schedulers.single();
    }
}
