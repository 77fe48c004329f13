/*
 * Gives the video cache directory as an absolute path, read from ProxyUtils' config on each call
 * through the shared INSTANCE.
 */
package unnamed;

/**
 * 视频缓存目录（VideoProxy 的缓存目录）
 */
public class CacheConfig {
    public static final CacheConfig INSTANCE = new CacheConfig();

    public static CacheConfig getInstance() {
        return INSTANCE;
    }

    public String getCachePath() {
        return ProxyUtils.getConfig().getCacheDir().getAbsolutePath();
    }
}
