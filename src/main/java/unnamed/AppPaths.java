package unnamed;

/**
 * Folders the app keeps on external storage, each ending with "/" so callers append file names.
 */
public class AppPaths {
    public static final String DOWNLOAD_FOLDER = StorageUtils2.baseDir + "download/";
    public static final String downloadFolder = DOWNLOAD_FOLDER;
    public static final String downloadDir = DOWNLOAD_FOLDER;
    public static final String imageDir = StorageUtils2.baseDir + "image/";
    public static final String path = imageDir;
    public static final String defaultPath = StorageUtils2.baseDir + "cache/";
}
