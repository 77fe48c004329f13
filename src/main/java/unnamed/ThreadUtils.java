/*
 * Runs work on or off the main thread. Background tasks go to a fixed pool, UI work goes to a
 * Handler on the main looper, and delays use a one-shot Timer. executeDelayed and postDelayed wrap
 * the runnable in a TimerTask that, after the delay, passes it to the pool or the main handler.
 * The delayed work therefore never runs on the timer's own thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static int poolSize = 6;
    /**
     * poolSize is read only once, when the class initializes, so changing it later does not resize
     * this pool of 6 threads.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(poolSize);

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static void execute(Runnable command) {
        // submit wraps the command in a Future that is not kept, so anything the command throws is
        // held in that Future.
        executor.submit(command);
    }

    /**
     * 主线程运行
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. From any other
        // thread it is queued and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }

    }

    /**
     * 延时方法
     */
    public static void executeDelayed(int delay, Runnable runnable) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.getExecutor().submit(runnable);
                this.cancel();//取消该任务
            }
        };
        ThreadUtils.scheduleTask(delay, task);
    }

    public static void scheduleTask(int delay, TimerTask timerTask) {
        // Every call creates a new Timer with its own thread, which is cancelled once the task has
        // run. The delay is in milliseconds.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The finally block stops the timer even if the task throws, so its thread
                    // does not stay alive.
                    timerTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, delay);
    }

    /**
     * 延迟时间post一个Runnable方法到主线程执行
     *
     * @param delay    延迟时间
     * @param runnable 要在主线程执行的runnable接口对象
     */
    public static void postDelayed(int delay, Runnable runnable) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.getMainHandler().post(runnable);
                this.cancel();//取消该任务
            }
        };
        ThreadUtils.scheduleTask(delay, task);
    }

}
