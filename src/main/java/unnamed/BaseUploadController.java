/*
 * One upload job that holds its listener and its entity. start resets the cancel flag and then
 * runs the two subclass steps in order, first prepare and then execute. cancel raises the flag and
 * reports the entity as deleted to the listener. Subclasses poll isCancelled to stop early.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * One upload job: start() prepares then executes it; cancel() stops it and reports the delete.
 */
public abstract class BaseUploadController {
    private final UploadListener listener;
    private final UploadEntity entity;
    /**
     * Volatile, because cancel can be called from another thread while execute is running.
     */
    private volatile boolean cancelled;

    public BaseUploadController(@NotNull UploadListener listener, @NotNull UploadEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    public abstract void prepare();

    public abstract void execute();

    public final void start() {
        // The flag is cleared on every start, so a cancelled job can be started again.
        cancelled = false;
        prepare();
        execute();
    }

    public void cancel() {
        // The flag is raised before the listener hears of the delete, so the job already reads as
        // cancelled while the listener handles it.
        cancelled = true;
        listener.onDelete(entity);
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    @NotNull
    public final UploadListener getListener() {
        return listener;
    }

    @NotNull
    public final UploadEntity getEntity() {
        return entity;
    }
}
