/*
 * Lazily created shared holder of a cached thread pool; execute wraps each TaskRequest in a
 * TaskRunnable and hands it to the pool.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    public static AsyncExecutor instance;

    public final Executor executor;

    public AsyncExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    public static AsyncExecutor getInstance() {
        // Checked again under the class lock so threads that race past the first check build only
        // one instance.
        if (instance == null) {
            synchronized (AsyncExecutor.class) {
                if (instance == null) {
                    instance = new AsyncExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(TaskRequest taskRequest) {
        executor.execute(new TaskRunnable(taskRequest));
    }

}
