/*
 * Holds one shared priority pool with 5 core threads and a 10-second keep-alive, and lets callers
 * post a runnable with a priority, where higher values leave the queue first.
 */
package com.pelvavex.live.util;

import java.util.concurrent.TimeUnit;

public class ZGLPriorityThreadPoolUtils {
    public static final int CORE_POOL_SIZE = 5;
    public static final int MAX_POOL_SIZE = 100;
    public static final int KEEP_ALIVE_TIME = 10;
    public static final ZGLPriorityThreadPoolExecutor threadPool;

    static {
        threadPool = new ZGLPriorityThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS);
    }

    public static void execute(int priority,Runnable runnable) {
        threadPool.execute(runnable,priority);
    }
}
