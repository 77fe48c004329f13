/*
 * Runs Task objects on one shared thread pool; each Task sets its own uncaught-exception handler
 * on the worker thread while doWork runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskRunner {

  /**
   * No core threads and a SynchronousQueue: each task goes to an idle thread or a new one, and
   * idle threads exit after 60 seconds.
   */
  public static ExecutorService executor =
      new ThreadPoolExecutor(0, Integer.MAX_VALUE,
          60L, TimeUnit.SECONDS,
          new SynchronousQueue<Runnable>());

  public static void execute(final Task task) {
    executor.execute(task);
  }

  public abstract static class Task implements Runnable {

    public Thread.UncaughtExceptionHandler exceptionHandler
        = new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
      }
    };

    @Override
    public void run() {
      // If doWork throws, the worker thread ends and passes the exception here; the reset to null
      // runs only after normal completion.
      Thread.currentThread().setUncaughtExceptionHandler(exceptionHandler);
      doWork();
      Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    public abstract void doWork();

    public Task() {
    }

    public Task(final Context context,
                final Bundle bundle) {
      // Also reports the throwable and bundle through CrashReporter.
      exceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
          e.printStackTrace();
            CrashReporter.getInstance(context).report("200025", "发生未知错误", bundle, null, e);
        }
      };
    }
  }
}
