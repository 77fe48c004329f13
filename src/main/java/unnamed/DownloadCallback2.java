package unnamed;

/**
 * Hears one file download: its start, byte progress, the saved file, a failure or a cancel.
 */
public interface DownloadCallback2 {

    void onStart();

    void onProgress(long progress, long total, boolean done);

    void onSuccess(String file);

    void onFailed(String errMsg);

    void onCancel();
}
