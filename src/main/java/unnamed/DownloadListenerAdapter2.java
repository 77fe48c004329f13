/*
 * Turns download lifecycle callbacks into updates on a shared DownloadStatusHelper, which the
 * adapter feeds with per-task status, progress and DownloadItemHolder entries keyed by task id.
 * Start, retry and pending events update the status. Pending also builds a holder through the
 * subclass's createHolder and adds it. Completed, error and paused events go through handleFailed,
 * which updates the status, removes the holder and cancels it unless handleCustomState takes over.
 * Subclasses can skip tasks by overriding isIgnored.
 */
package unnamed;

/**
 * 下载监听适配器
 */

public abstract class DownloadListenerAdapter2 extends DownloadListenerBase {
    public final DownloadStatusHelper helper;

    /**
     * A null helper is rejected here, so the handlers never have to check it for null.
     */
    public DownloadListenerAdapter2(DownloadStatusHelper helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    /**
     * An id of 0 returns at once. Otherwise the worker is looked up in the DownloadManager3
     * singleton, and if it is found, its task goes to handleCompleted, which creates and adds a
     * holder.
     */
    public void handleTaskById(int downloadId) {
        if (downloadId == 0) {
            return;
        }
        final DownloadTask2.Worker worker = DownloadManager3.getInstance().get(downloadId);
        if (worker != null) {
            final DownloadTask2 task = worker.getTask();
            handleCompleted(task);
        }
    }

    public DownloadStatusHelper getHelper() {
        return helper;
    }

    /**
     * Returns false by default. Every handle method and onProgressUpdate return early when it is
     * true, so overriding it filters tasks.
     */
    public boolean isIgnored(DownloadTask2 task) {
        return false;
    }

    public abstract DownloadItemHolder createHolder(DownloadTask2 task);

    public boolean handleCustomState(DownloadTask2 task, DownloadItemHolder holder) {
        return false;
    }

    @Override
    public void onStarted(DownloadTask2 task) {
        super.onStarted(task);
        handleStatusChange(task);
    }

    @Override
    public void onCompleted(DownloadTask2 task) {
        handleFailed(task);
    }

    @Override
    public void onError(DownloadTask2 task, Throwable realCause) {
        handleFailed(task);
    }

    @Override
    public void onBlockComplete(DownloadTask2 task) {

    }

    @Override
    public void onWarn(DownloadTask2 task) {

    }

    @Override
    public void onPaused(DownloadTask2 task, int soFarBytes, int totalBytes) {
        handleFailed(task);
    }

    @Override
    public void onPending(DownloadTask2 task, int soFarBytes, int totalBytes) {
        handleCompleted(task);
        handleStatusChange(task);
    }

    public void onProgressUpdate(DownloadTask2 task, int soFarBytes, int totalBytes) {
        if (isIgnored(task)) {
            return;
        }
        helper.showProgress(task.getId(), task.getSoFarBytes(), task.getTotalBytes());
    }

    public void handleCompleted(DownloadTask2 task) {
        if (isIgnored(task)) {
            return;
        }
        final DownloadItemHolder holder = createHolder(task);
        if (holder != null) {
            helper.add(holder);
        }
    }

    public void handleFailed(DownloadTask2 task) {
        if (isIgnored(task)) {
            return;
        }
        helper.updateStatus(task.getId(), task.getStatus());
        final DownloadItemHolder holder = helper.remove(task.getId());
        // handleCustomState sees the removed holder first, and that holder may be null. Only when
        // it returns false is a non-null holder cancelled.
        if (handleCustomState(task, holder)) {

        } else if (holder != null) {
            holder.cancel();
        }
    }

    public void handleStatusChange(DownloadTask2 task) {
        if (isIgnored(task)) {
            return;
        }
        helper.updateStatus(task.getId(), task.getStatus());
    }


    @Override
    public void onProgress(DownloadTask2 task, int soFarBytes, int totalBytes) {
        onProgressUpdate(task, soFarBytes, totalBytes);
    }

    @Override
    public void onRetry(DownloadTask2 task, Throwable e, int errorCode, int oldStatus) {
        super.onRetry(task, e, errorCode, oldStatus);
        handleStatusChange(task);
    }
}
