/*
 * Narrows FileDownloader's listener to two outcomes. completed is forwarded to onCompleted, which
 * subclasses must implement, and error to onFailed, which does nothing unless overridden. pending,
 * progress, paused and warn are all ignored.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * A Downloader task's end: onCompleted once the file is at its path, onFailed on an error.
 */
public abstract class DownloadListener extends FileDownloadListener {

    public abstract void onCompleted(BaseDownloadTask task);

    public void onFailed(BaseDownloadTask task) {
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onCompleted(task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // The Throwable is dropped; an override sees only the task.
        onFailed(task);
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
