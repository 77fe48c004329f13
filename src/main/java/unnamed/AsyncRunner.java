/*
 * Runnable that, when run, builds a Job inner object bound to the held TaskHolder from its
 * config's provider and value, then starts it.
 */
package unnamed;

import kotlinx.coroutines.Job;

public class AsyncRunner implements Runnable {
    public final TaskHolder task;

    public AsyncRunner(TaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        // provider.get() is called once for the constructor and again for start, so each call gets
        // whatever the provider returns at that moment.
        TaskHolder holder;
        (holder = this.task).new Job(0, holder.config.provider.get(), this.task.config.value)
                .start(this.task.config.provider.get(), this.task.config.value);
    }
}
