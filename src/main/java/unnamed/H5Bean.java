package unnamed;

/**
 * The page an H5 link opens (goToH5Detail's JSON payload).
 */
public class H5Bean {

    public String url;

    public String getUrl() {
        return url;
    }
}
