package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A wrapper type for [Thread]. */
public final class ThreadWrapper extends ThreadProvider {
    /**
     * The wrapped thread
     */
    @NotNull
    public final Thread thread;

    /**
     * getThread always returns this same thread, because the field is final.
     */
    public ThreadWrapper(@NotNull Thread thread) {
        this.thread = thread;
    }


    @Override
    @NotNull
    public Thread getThread() {
        return this.thread;
    }
}
