/*
 * Runs work off the main thread on one shared cached thread pool, and posts work back to the main
 * thread through a single main-looper Handler. The static execute and the instance runOnBackground
 * use the same pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程执行任务
 */
public class BackgroundExecutor {
    /**
     * A cached pool creates threads as needed and reuses idle ones, so it has no fixed limit on
     * how many tasks run at once.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    /**
     * Every main-thread post goes through this one handler, so removing its callbacks cancels all
     * pending delayed work at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public void runOnBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs on the main thread after delayMillis; getMainHandler().removeCallbacksAndMessages(null) drops it. */
    public void postDelayed(Runnable runnable, long delayMillis) {
        // The delay is counted from the time of the call; the runnable runs on the main thread.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Handler getHandler() {
        return mainHandler;
    }
}
