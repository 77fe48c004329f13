package unnamed;

/**
 * Told whether a file download was saved.
 */
public interface FileSaveCallback {

    void onSuccess();

    void onFailure();
}
