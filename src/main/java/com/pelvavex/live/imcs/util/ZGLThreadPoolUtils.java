/*
 * Shares one cached thread pool for background work. It reuses idle threads and starts new ones,
 * with no upper limit, when all are busy.
 */
package com.pelvavex.live.imcs.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZGLThreadPoolUtils {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
