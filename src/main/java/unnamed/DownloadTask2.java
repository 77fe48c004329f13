/*
 * Contract for a configurable download task. Setters return DownloadTask2 so calls can be chained
 * before start. Getters expose progress, byte totals, speed, status, errors and retry settings.
 * Nested interfaces cover lifecycle callbacks (Lifecycle2), the running side of a task
 * (RunningTask), completion notice (CompletionListener) and an integer identity (Identifiable).
 */
package unnamed;

public interface DownloadTask2 {
    /**
     * Interface fields are implicitly public, static and final, so this is a shared constant.
     */
    int DEFAULT_CAPACITY = 10;

    String getFilename();

    int getRetryingTimes();

    boolean isSyncCallback();

    String getTempFilePath();

    Throwable getErrorCause();

    /**
     * Total sizes come in two forms: a long for large files and an int for small ones.
     */
    long getLargeFileTotalBytes();

    boolean isLargeFile();

    long getSmallFileTotalBytes();

    /**
     * Returns a task, so it can sit inside a setter chain.
     */
    DownloadTask2 prepare();

    boolean isReused();

    boolean isPending();

    int getPriority();

    DownloadTask2 setCallbackProgressTimes(int times);

    /**
     * Tags can be stored under int keys, read back with getTagByKey, and kept apart from the
     * single tag set by setTag(Object).
     */
    DownloadTask2 setTag(int key, Object tag);

    DownloadTask2 setTag(Object tag);

    /**
     * pathAsDirectory says whether path is a folder or a full file path.
     */
    DownloadTask2 setPath(String path, boolean pathAsDirectory);

    DownloadTask2 setListener(DownloadListenerBase listener);

    DownloadTask2 setForceReDownload(boolean forceReDownload);

    /**
     * Finish listeners can be added, removed, or replaced through setFinishListener.
     */
    boolean removeFinishListener(CompletionListener listener);

    DownloadTask2 addHeader(String name, String value);

    DownloadTask2 addFinishListener(CompletionListener listener);

    DownloadTask2 setUrl(String url);

    DownloadTask2 setWifiRequired(boolean wifiRequired);

    boolean isOver();

    DownloadTask2 setFinishListener(CompletionListener listener);

    DownloadTask2 setDirectory(String directory);

    DownloadTask2 setSyncCallback(boolean syncCallback);

    boolean isAttachedToService();

    boolean cancel();

    DownloadTask2 setMinIntervalUpdateSpeed(int interval);

    DownloadTask2 setTargetPath(String path);

    String getDirectory();

    DownloadTask2 setRetryInterval(int interval);

    Object getTagByKey(int key);

    boolean isCompleted();

    DownloadTask2 setAutoRetryTimes(int retryTimes);

    Throwable getThrowable();

    int getId();

    DownloadListenerBase getListener();

    String getPath();

    byte getStatus();

    Object getTag();

    String getUrl();

    int getSpeed();

    int getProgress();

    boolean isRunning();

    int getSmallTotal();

    boolean isCanceled();

    int getTotalBytes();

    Identifiable getIdentifiable();

    boolean isContentLengthKnown();

    int getAutoRetryTimes();

    boolean pause();

    boolean isAutoRetry();

    int getProgressCallbackInterval();

    /**
     * Returns an int, unlike the boolean pause and cancel.
     */
    int start();

    int getStatusUpdateTime();

    int getErrorCode();

    int getWriteBufferSize();

    boolean isFinished();

    interface Lifecycle2 {
        void onStopped();

        void onPaused();

        void onBegin();
    }

    /**
     * Running view of a task. getOrigin leads back to the configured task, getLock gives an object
     * to synchronize on, and the attach key can be set, read and cleared.
     */
    interface RunningTask {
        void release();

        DownloadStatus.SnapshotHandler getMessageHandler();

        void startTask();

        boolean isOver();

        /**
         * Works in pair with isMarkedAdded, which reports whether this was called.
         */
        void markAdded();

        boolean hasFinishListeners();

        DownloadTask2 getOrigin();

        boolean isMarkedAdded();

        boolean hasId(int id);

        boolean hasListener(DownloadListenerBase listener);

        void setAttachKey(int key);

        void resetState();

        int getAttachKey();

        Object getLock();

        void clearAttachKey();
    }

    interface CompletionListener {
        /**
         * Receives the task that finished.
         */
        void onTaskFinished(DownloadTask2 task);
    }

    interface Identifiable {
        int getIdentity();
    }
}
