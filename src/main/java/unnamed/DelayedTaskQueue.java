/*
 * Runs QueuedAction tasks one at a time on the handler's thread: the head task runs, stays at the
 * head for its duration, then is removed and the next one runs. pendingPosts counts tasks handed
 * to the handler but not yet queued, so the type 4 shortcut in post cannot jump ahead of them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs queued actions one after another, each after the previous one's duration has passed.
 */
public class DelayedTaskQueue {

    public Handler handler;
    public Queue<QueuedAction> queue = new LinkedList<>();

    private final AtomicInteger pendingPosts = new AtomicInteger();

    public DelayedTaskQueue(Handler handler) {
        this.handler = handler;
    }

    /**
     * Post a task to the queue. Type 4 tasks run at once when the queue is empty
     * and the caller is on the main thread.
     */
    public void post(final QueuedAction task) {
        // A type 3 task arriving while a type 1 task is at the head is dropped, not queued.
        if (shouldDefer(task)) {
            return;
        }

        if (task.type == 4 && queue.isEmpty() && pendingPosts.get() == 0
                && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
            return;
        }

        // Apart from the type 4 shortcut, tasks reach the queue only on the handler's thread.
        pendingPosts.incrementAndGet();
        handler.post(new Runnable() {
            @Override
            public void run() {
                pendingPosts.decrementAndGet();
                enqueue(task);
            }
        });
    }

    private boolean shouldDefer(QueuedAction task) {
        if (task.type == 3) {
            QueuedAction top = queue.peek();
            if (top != null && top.type == 1) {
                return true;
            }
        }
        return false;
    }

    private void enqueue(QueuedAction task) {
        queue.add(task);
        // A size of one means nothing was running, so this task starts now; otherwise the pending
        // dequeueRunnable reaches it in turn.
        if (queue.size() == 1) {
            dispatchHead();
        }
    }

    private void dispatchHead() {
        if (queue.isEmpty()) {
            return;
        }
        QueuedAction task = queue.peek();
        task.run();
        scheduleTask(task);
    }

    private Runnable dequeueRunnable = new Runnable() {
        @Override
        public void run() {
            queue.poll();
            dispatchHead();
        }
    };

    private void scheduleTask(QueuedAction task) {
        if (task.type == 1) {
            DelegatedFragment fragment = FragmentFinder.getTopFragment(task.fragmentManager);
            // A type 1 task waits for the top fragment's exit animation, or 300 ms when there is
            // no top fragment.
            task.duration = fragment == null ? 300 : fragment.getSupportDelegate().getExitAnimDuration();
        }
        handler.postDelayed(dequeueRunnable, task.duration);
    }
}
