/*
 * Forwards foreground, progress and status calls to the download service manager. When the manager
 * is connected, each call goes to it directly. Otherwise the call is wrapped in a Task whose
 * runTask stores the result and whose getValue boxes it, and runAndWait posts it inside a
 * TaskWaiter and blocks. The caller locks the waiter before posting, and run must take the same
 * monitor. So a run on another thread cannot set finished and notify until the caller has released
 * the monitor by waiting.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class DownloadServiceProxy {

    /**
     * Unit of work used while disconnected; getValue is meaningful only after runTask has
     * completed.
     */
    public interface Task {
        Object getValue();

        void runTask();
    }

    public static class TaskWaiter implements Runnable {
        /**
         * Written inside the waiter's monitor and read by runAndWait while it holds the same
         * monitor.
         */
        public boolean finished = false;
        public final Task task;

        public TaskWaiter(Task runnable) {
            this.task = runnable;
        }

        @Override
        public void run() {
            synchronized (this) {
                this.task.runTask();
                this.finished = true;
                notifyAll();
            }
        }

        public boolean isFinished() {
            return this.finished;
        }
    }

    public void startForeground(final int i, final Notification notification) {
        if (DownloadServiceManager.getImpl().isConnected()) {
            DownloadServiceManager.getImpl().startForeground(i, notification);
        } else {
            runAndWait(new Task() {
                @Override
                public void runTask() {
                    DownloadServiceManager.getImpl().startForeground(i, notification);
                }

                @Override
                public Object getValue() {
                    return null;
                }
            });
        }
    }

    public long getSofar(final int i) {
        if (DownloadServiceManager.getImpl().isConnected()) {
            return DownloadServiceManager.getImpl().getSofar(i);
        }
        Task task = new Task() {
            public long value;

            @Override
            public void runTask() {
                this.value = DownloadServiceManager.getImpl().getSofar(i);
            }

            @Override
            public Object getValue() {
                return Long.valueOf(this.value);
            }
        };
        runAndWait(task);
        return ((Long) task.getValue()).longValue();
    }

    public long getTotal(final int i) {
        if (DownloadServiceManager.getImpl().isConnected()) {
            return DownloadServiceManager.getImpl().getTotal(i);
        }
        Task task = new Task() {
            public long value;

            @Override
            public void runTask() {
                this.value = DownloadServiceManager.getImpl().getTotal(i);
            }

            @Override
            public Object getValue() {
                return Long.valueOf(this.value);
            }
        };
        runAndWait(task);
        return ((Long) task.getValue()).longValue();
    }

    public byte getStatus(final int i, final String str) {
        if (DownloadServiceManager.getImpl().isConnected()) {
            return DownloadServiceManager.getImpl().getStatus(i, str);
        }
        // While disconnected, an existing file at the given path returns -3 at once, without
        // asking the manager.
        if (str != null && new File(str).exists()) {
            return (byte) -3;
        }
        Task task = new Task() {
            public byte value;

            @Override
            public void runTask() {
                this.value = DownloadServiceManager.getImpl().getStatus(i, str);
            }

            @Override
            public Object getValue() {
                return Byte.valueOf(this.value);
            }
        };
        runAndWait(task);
        return ((Byte) task.getValue()).byteValue();
    }

    // Hands the task to the service manager and blocks until it has run or the timeout passes
    private void runAndWait(Task runnable) {
        TaskWaiter taskWaiter = new TaskWaiter(runnable);
        synchronized (taskWaiter) {
            DownloadServiceManager.getImpl().post(taskWaiter);
            // If post ran the waiter inline on this thread, the reentrant monitor lets it finish
            // first, and no wait happens.
            if (!taskWaiter.isFinished()) {
                // Waiting on the main thread is refused with an exception rather than blocking it.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    throw new IllegalThreadStateException("Sorry, FileDownloader can not block the main thread, because the system is also  callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }
                try {
                    // Waits at most 200000 ms. If the wait times out, the method returns anyway
                    // and the caller reads the task's untouched field, which is 0 for all three
                    // results.
                    taskWaiter.wait(200000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so callers can still see the interruption.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
            }
        }
    }
}
