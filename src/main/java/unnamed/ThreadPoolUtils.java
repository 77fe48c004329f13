/*
 * Shares one static thread pool through execute, with five core threads, a queue of 100 tasks and
 * up to 1000 threads.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <pre>
 *     desc   : 线程池
 * </pre>
 */
public class ThreadPoolUtils {

    public static final int CORE_POOL_SIZE = 5;           // 核心线程数量 大小
    public static final int MAX_POOL_SIZE = 1000;         // 最大线程数
    public static final int KEEP_ALIVE_SECONDS = 20;      // 保持存活秒数
    /**
     * 待执行的任务阻塞队列，基于数组，FIFO
     **/
    public static final BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(100);

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // Names count up from 0 across every thread the pool ever creates.
            return new Thread(r, "myThreadPool thread:" + threadNumber.getAndIncrement());
        }
    };

    /**
     * Under ThreadPoolExecutor rules, tasks queue once five threads are running. Only a full queue
     * adds threads beyond five, and idle extra threads end after 20 seconds. A task arriving with
     * 1000 threads busy and 100 queued is rejected by the default policy with
     * RejectedExecutionException.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            workQueue,
            threadFactory);

    /**
     * 提交任务到线程池执行
     */
    public static void execute(Runnable command) {
        executor.execute(command);
    }
}
