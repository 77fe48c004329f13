/*
 * Thread pool whose waiting tasks are ordered by an integer priority, higher first, and by
 * wrapping order within one priority. Every task reaches the queue through execute(Runnable, int),
 * which wraps it in a PriorityRunnable. The submit overloads pass their priority through a
 * thread-local. The inherited submit wraps the task and calls execute(Runnable) on the same
 * thread, which reads that value and then resets it to 0.
 */
package com.pelvavex.live.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * @Description 线程池 , 支持对每一个任务设置优先级
 */
public class ZGLPriorityThreadPoolExecutor extends ThreadPoolExecutor {

    public ZGLPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                                                long keepAliveTime, TimeUnit unit) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue());
    }

    public ZGLPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                                                long keepAliveTime, TimeUnit unit,
                                                ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(), threadFactory);
    }

    public ZGLPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                                                long keepAliveTime, TimeUnit unit,
                                                RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(), handler);
    }

    public ZGLPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                                                long keepAliveTime, TimeUnit unit,
                                                ThreadFactory threadFactory,
                                                RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(),
                threadFactory, handler);
    }

    /**
     * Each pool gets its own unbounded priority queue. Once the core threads are busy, tasks wait
     * here instead of starting extra threads, and only queued tasks are reordered.
     */
    public static PriorityBlockingQueue<Runnable> getWorkQueue() {
        java.util.concurrent.PriorityBlockingQueue<Runnable> todo = new PriorityBlockingQueue<>();
        return todo;
    }

    public void execute(Runnable command, int priority) {
        super.execute(new PriorityRunnable(command, priority));
    }

    /**
     * Works because the inherited submit calls execute(Runnable) on the caller's thread, and that
     * call picks up this priority.
     */
    public Future<?> submit(Runnable task, int priority) {
        local.set(priority);
        return super.submit(task);
    }

    public <T> Future<T> submit(Runnable task, T result, int priority) {
        local.set(priority);
        return super.submit(task, result);
    }

    public <T> Future<T> submit(Callable<T> task, int priority) {
        local.set(priority);
        return super.submit(task);
    }

    public ThreadLocal<Integer> local=new ThreadLocal<Integer>(){
        @Override
        public Integer initialValue() { return 0; }
    };

    @Override
    public void execute(Runnable command) {
        // Defaults to 0 when no submit overload has set a value on this thread.
        int priority = local.get();
        try{
            execute(command,priority);
        }finally {
            // Reset so that a later plain execute or submit on this thread does not inherit the
            // priority.
            local.set(0);
        }
    }

    public static class PriorityRunnable<E extends Comparable<? super E>> implements Runnable,Comparable<PriorityRunnable<E>> {

        public int priority;
        public Runnable run;
        /**
         * Static and shared by all instances, so sequence numbers rise across every task wrapped
         * in the process.
         */
        public static final AtomicLong seq = new AtomicLong();
        public final long seqNum;

        public PriorityRunnable(Runnable run, int priority) {
            seqNum = seq.getAndIncrement();
            this.run = run;
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }

        public Runnable getRun() {
            return run;
        }

        public void run() {
            run.run();
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Puts the queue head first. Priority 5 comes before priority 1, and at equal priority 3
         * sequence 7 comes before sequence 8. Returns 0 only when both wrap the same Runnable.
         */
        @Override
        public int compareTo(PriorityRunnable<E> runnable) {
            if (priority != runnable.priority) {
                return priority > runnable.priority ? -1 : 1;
            } else {
                if (runnable.run == run) {
                    return 0;
                } else {
                    return seqNum < runnable.seqNum ? -1 : 1;
                }
            }
        }
    }
}
