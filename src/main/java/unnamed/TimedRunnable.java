/*
 * Wraps a Runnable with an id and a time so it can be ordered in a heap, and keeps its owning
 * TaskHeap and slot index through the HeapNode accessors; run just delegates to the wrapped
 * runnable.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimedRunnable implements Comparable<TimedRunnable>, Runnable, HeapNode {
    public int index;
    public final Runnable runnable;
    @Nullable
    public TaskHeap<?> task;
    public final long id;
    @ov5
    public final long time;

    public TimedRunnable(@NotNull Runnable runnable, long id, long time) {
        this.runnable = runnable;
        this.id = id;
        this.time = time;
    }

    // Mask bits 2 and 4 make id and time fall back to 0.
    public TimedRunnable(Runnable runnable, long id, long time, int mask, xx5 marker) {
        this(runnable, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? 0L : time);
    }

    @Override
    @Nullable
    public TaskHeap<?> getTask() {
        return this.task;
    }

    @Override
    public void setTask(@Nullable TaskHeap<?> taskHeap) {
        this.task = taskHeap;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public void setIndex(int i) {
        this.index = i;
    }

    @Override
    public int compareTo(@NotNull TimedRunnable timedRunnable) {
        // Orders by time first and, on equal times, by id; e.g. (time 5, id 2) sorts before (time
        // 5, id 3).
        long id = this.time;
        long otherId = timedRunnable.time;
        if (id == otherId) {
            // The net effect is that id becomes this.id and otherId becomes the other task's id.
            id = otherId = this.id;
            otherId = timedRunnable.id;
        }
        // Comparing instead of subtracting avoids long overflow; e.g. Long.MIN_VALUE against
        // Long.MAX_VALUE still returns -1.
        if (id < otherId) {
            return -1;
        }
        return id == otherId ? 0 : 1;
    }

    @Override
    @NotNull
    public String toString() {
        return "TimedRunnable(time=" + this.time + ", run=" + this.runnable + ")";
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
