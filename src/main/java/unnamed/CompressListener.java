package unnamed;

/**
 * Hears the path of a compressed picture.
 */
public interface CompressListener {
    void onCompressed(String compressPath);
}
