/*
 * Lazily builds one ThreadPool per manager and sends task submission and removal to it, skipping
 * null tasks. setCorePoolSize clamps the core size to 1..5, but it only takes effect if called
 * before the first getExecutor, execute3 or removeTask call creates the pool.
 */
package unnamed;

import com.sobot.network.http.task.PriorityBlockingQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public static final int MIN_POOL_SIZE = 1;
    public static final int MAX_POOL_SIZE = 5;
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.HOURS;
    public int corePoolSize = 3;
    public ThreadPool executor;

    public ThreadPoolManager() {
    }

    public ThreadPool getExecutor() {
        if (this.executor == null) {
            // Double-checked creation under a lock on the class object, so concurrent first calls
            // build the pool only once.
            synchronized (ThreadPoolManager.class) {
                if (this.executor == null) {
                    // Core size from the field, at most 5 threads, one-hour keep-alive, a priority
                    // queue, and AbortPolicy, which throws when a task is rejected.
                    this.executor = new ThreadPool(this.corePoolSize, 5, 1L, KEEP_ALIVE_UNIT, new PriorityBlockingQueue(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }

        return this.executor;
    }

    public void removeTask(Runnable command) {
        if (command != null) {
            this.getExecutor().remove(command);
        }

    }

    public void setCorePoolSize(int corePoolSize) {
        if (corePoolSize <= 0) {
            corePoolSize = 1;
        }

        // Examples: 0 or -4 becomes 1, 8 becomes 5, 3 stays 3.
        this.corePoolSize = corePoolSize > 5 ? 5 : corePoolSize;
    }

    public void execute3(Runnable command) {
        if (command != null) {
            this.getExecutor().execute(command);
        }

    }
}
