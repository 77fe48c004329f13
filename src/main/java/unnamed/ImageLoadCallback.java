package unnamed;

/**
 * Told whether an image load succeeded.
 */
public interface ImageLoadCallback {

    void onLoadSuc();

    void onLoadFail();
}
