package unnamed;

/**
 * Hears how one file upload goes: progress in percent, then the uploaded file's key or an error
 * message. Callbacks may arrive off the main thread.
 */
public interface UploadCallback {

    void onProgress(int progress);

    void onSuccess(String value);

    void onError(String message);
}
