package unnamed;

/**
 * Decides, by its path, whether a source image is compressed; an image it rejects is skipped.
 */
public interface CompressFilter {

    boolean apply(String path);
}
