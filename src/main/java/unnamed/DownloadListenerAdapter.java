/*
 * Lets subclasses handle download callbacks with long byte counts. The int-count overrides of
 * DownloadListenerBase are empty and nothing here forwards them to the long forms. The long forms
 * of onProgress, onPaused and onCompleted are abstract, while onConnected and onRetry have empty
 * long forms a subclass may override.
 */
package unnamed;

public abstract class DownloadListenerAdapter extends DownloadListenerBase {

  public DownloadListenerAdapter() {
    super();
  }

  /**
   * Hands the minimum interval for speed updates straight to the base class.
   */
  public DownloadListenerAdapter(int minIntervalUpdateSpeed) {
    super(minIntervalUpdateSpeed);
  }

  public void onConnected(DownloadTask2 task, String etag, boolean isContinue, long soFarBytes,
      long totalBytes) {

  }

  @Override public void onConnected(DownloadTask2 task, String etag, boolean isContinue,
      int soFarBytes, int totalBytes) {

  }

  public void onRetry(DownloadTask2 task, Throwable ex, int retryingTimes,
      long retryingInterval) {

  }

  @Override public void onRetry(DownloadTask2 task, Throwable ex, int retryingTimes,
      int retryingInterval) {

  }

  public abstract void onProgress(DownloadTask2 task, long soFarBytes, long totalBytes);

  @Override public void onProgress(DownloadTask2 task, int soFarBytes, int totalBytes) {

  }

  public abstract void onPaused(DownloadTask2 task, long soFarBytes, long totalBytes);

  @Override public void onPaused(DownloadTask2 task, int soFarBytes, int totalBytes) {

  }

  public abstract void onCompleted(DownloadTask2 task, long soFarBytes, long totalBytes);

  @Override public void onCompleted(DownloadTask2 task, int soFarBytes, int totalBytes) {

  }
}
