/*
 * Contract for one download's state. It combines queries (idle, alive, over, byte counts, status
 * byte and code, error, path) with changes (setPending, pause, reset, markCompleted). The nested
 * SnapshotHandler handles each kind of MessageSnapshot and can build an error snapshot from a
 * Throwable. Starter offers start and a listener check.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadStatus extends DownloadInfo.Provider {

    boolean isIdle();

    Throwable getError();

    void setPending();


    boolean pause();

    boolean isAlive();

    String getPath();

    void reset();

    byte getStatus();

    void markCompleted();

    long getSoFarBytes();

    /**
     * Each handler method takes one snapshot and returns a boolean.
     */
    interface SnapshotHandler {
        boolean handleProgress(MessageSnapshot snapshot);

        boolean handlePaused(MessageSnapshot snapshot);

        boolean handleSnapshot(MessageSnapshot snapshot);

        boolean handleCompleted(MessageSnapshot snapshot);

        MessageHandler getHandler();

        /**
         * Turns a failure cause into a snapshot that can then be handled like any other.
         */
        MessageSnapshot buildErrorSnapshot(Throwable cause);
    }

    /**
     * Lets callers ask whether a given listener is attached before starting.
     */
    interface Starter {
        boolean hasListener(DownloadListenerBase listener);

        void start();
    }

    long getTotalBytes();


    int getStatusCode();


    boolean isOver();
}
