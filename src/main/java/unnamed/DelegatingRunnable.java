/*
 * Runnable that, when run, runs the task reached through owner.parent.
 */
package unnamed;

public class DelegatingRunnable implements Runnable {
    public final TaskHolder owner;

    public DelegatingRunnable(TaskHolder owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.parent.task.run();
    }
}
