/*
 * Callback receiving a task's downloaded byte count and its expected total.
 */
package unnamed;

public interface DownloadProgressListener {
    void onProgress(DownloadTask3 task, long currSize, long totalSize);
}
