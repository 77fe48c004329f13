/*
 * Holds image loader settings built from a mutable Builder whose fields start with defaults and
 * whose setters chain. The config constructor copies each builder field through the builder's
 * static accessors. It raises the memory cache size to a floor set by the mode. It supplies a
 * default file name generator and an LruMemoryCache when none were given. The raised size is
 * written back into the builder, so building also changes the builder.
 */
package unnamed;

import java.io.File;

/**
 * Configuration object; values that are not set fall back to defaults.
 */
public final class ImageLoaderConfig {
    /**
     * Mode values compared in the constructor; a mode equal to neither gets no memory cache floor.
     */
    public static int SMALL_CACHE_MODE = 0;
    public static int LARGE_CACHE_MODE = 1;

    public static final int DEFAULT_MAX_BYTES = 4 * 1024 * 1024;

    /**
     * A builder class for ImageLoaderConfig
     */
    public static class Builder {
        /**
         * Left null unless set; the constructor then substitutes a new LruMemoryCache.
         */
        public RequestQueue memoryCache = null;
        public NetworkFetcher networkFetcher = null;
        /**
         * Null unless set through the two-argument setNetworkFetcher; the constructor then
         * supplies a generator built from the URL.
         */
        public FileNameGenerator fileNameGenerator = null;
        public DiskCache diskCache = null;
        public boolean decodeEnabled = true;
        /**
         * Default of 2 * 1024 * 1024 = 2097152, already above both mode floors, so the clamp
         * changes it only after setMemoryCacheSize lowers it.
         */
        public int memoryCacheSize = 2* 1024 * 1024;
        public int diskCacheSize = 4 * 1024 * 1024;
        public int jpegQuality = 90;
        public int pngQuality = 60;

        public int threadPoolSize = 1 ;
        public int timeoutMillis = 500;

        public boolean useCache = true;
        public StringMapper imageDecoder = null;
        public boolean debugEnabled = false;
        // The caching mode
        public int mode = SMALL_CACHE_MODE;

        public int retryCount = 3;

        /**
         * Static read accessors used by the ImageLoaderConfig constructor; each returns the
         * builder field unchanged.
         */
        public static boolean isDebugEnabled(Builder builder) {
            return builder.debugEnabled;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        public static int getTimeoutMillis(Builder builder) {
            return builder.timeoutMillis;
        }

        public static boolean isUseCache(Builder builder) {
            return builder.useCache;
        }

        public static DiskCache getDiskCache(Builder builder) {
            return builder.diskCache;
        }

        public static StringMapper getImageDecoder(Builder builder) {
            return builder.imageDecoder;
        }

        public static boolean isDecodeEnabled(Builder builder) {
            return builder.decodeEnabled;
        }

        public static RequestQueue getMemoryCache(Builder builder) {
            return builder.memoryCache;
        }

        public static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        public static int getMemoryCacheSize(Builder builder) {
            return builder.memoryCacheSize;
        }

        public static int getDiskCacheSize(Builder builder) {
            return builder.diskCacheSize;
        }

        public static int getJpegQuality(Builder builder) {
            return builder.jpegQuality;
        }

        public static int getPngQuality(Builder builder) {
            return builder.pngQuality;
        }

        public static NetworkFetcher getNetworkFetcher(Builder builder) {
            return builder.networkFetcher;
        }

        public static FileNameGenerator getFileNameGenerator(Builder builder) {
            return builder.fileNameGenerator;
        }

        public static int getThreadPoolSize(Builder builder) {
            return builder.threadPoolSize;
        }

        /**
         * The only write accessor: the constructor uses it to store the clamped memory cache size
         * back into the builder, and it returns the size it stored.
         */
        public static int applyMemoryCacheSize(Builder builder, int size) {
            builder.memoryCacheSize = size;
            return size;
        }

        /**
         * Setters assign without range checks; for example setJpegQuality(150) is kept as 150.
         */
        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setJpegQuality(int jpegQuality) {
            this.jpegQuality = jpegQuality;
            return this;
        }

        public Builder setDiskCacheSize(int diskCacheSize) {
            this.diskCacheSize = diskCacheSize;
            return this;
        }

        public Builder setPngQuality(int pngQuality) {
            this.pngQuality = pngQuality;
            return this;
        }

        public Builder setMode(int mode) {
                this.mode = mode;
                return this;
        }

        public Builder setTimeoutMillis(int t) {
            timeoutMillis = t;
            return this;
        }

        public Builder setThreadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public Builder setMemoryCache(RequestQueue memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }
        public Builder setDecodeEnabled(boolean enabled) {
            decodeEnabled = enabled;
            return this;
        }
        /**
         * @param networkFetcher An object that fetches an image that is not in the cache.
         *@return A builder
         */
        public Builder setNetworkFetcher(NetworkFetcher networkFetcher) {
            // Leaves any file name generator set earlier in place.
            this.networkFetcher = networkFetcher;
            return this;
        }

        /**
         * @param networkFetcher An object that fetches an image that is not in the cache.
         * @param fileFetcher    An object that knows how to generate the file name to the image
         *@return A builder
         */
        public Builder setNetworkFetcher(NetworkFetcher networkFetcher,FileNameGenerator fileFetcher) {
            // Sets both the fetcher and the generator; passing null for the generator brings back
            // the default one at build time.
            this.networkFetcher = networkFetcher;
            this.fileNameGenerator = fileFetcher;
            return this;
        }


        /**
         * Sets a custom disk cache.
         *
         * @return A builder
         */
        public Builder setDiskCache(DiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        /**
         * Sets the memory cache size.
         *
         * @return A builder
         */
        public Builder setMemoryCacheSize(int maxSize) {
            this.memoryCacheSize = maxSize;
            return this;
        }

        /**
         * Sets whether caching is used.
         *
         * @return A builder
         */
        public Builder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }


        public Builder setImageDecoder(StringMapper decoder) {
            this.imageDecoder = decoder;
            return this;
        }

        /**
         * Each call builds a new config from the builder's current fields and may raise the
         * builder's memory cache size as a side effect.
         */
        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }

    public final boolean debugEnabled;

    public final int mode;

    public final int retryCount;

    public final RequestQueue memoryCache;
    public final NetworkFetcher networkFetcher;
    public final FileNameGenerator fileNameGenerator;

    public final int memoryCacheSize;
    public final int diskCacheSize;

    public final int jpegQuality;
    public final int pngQuality;

    public final int timeoutMillis;
    public final int threadPoolSize;

    public final boolean useCache;
    public final DiskCache diskCache;
    public final boolean decodeEnabled;

    public final StringMapper imageDecoder;

    public ImageLoaderConfig(Builder builder) {
        this.debugEnabled = Builder.isDebugEnabled(builder);
        this.mode = Builder.getMode(builder);
        this.retryCount = Builder.getRetryCount(builder);
        // 保证内存缓存不小于对应模式的下限
        if (Builder.getMode(builder) == SMALL_CACHE_MODE) {

         // Small mode floor: a size of 512 becomes 1024, while 4096 stays.
         if (Builder.getMemoryCacheSize(builder) < 1024) {
            Builder.applyMemoryCacheSize(builder, 1024);
         }
        } else if  (Builder.getMode(builder) == LARGE_CACHE_MODE){
            // Large mode floor: 524288 (512 * 1024) becomes 1048576, while the default 2097152
            // stays.
            if( Builder.getMemoryCacheSize(builder) < 1024 * 1024) {
                Builder.applyMemoryCacheSize(builder, 1024 * 1024);
            }
        }

        // Read after the clamp, so it sees the raised value.
        this.memoryCacheSize = Builder.getMemoryCacheSize(builder);
        this.diskCacheSize = Builder.getDiskCacheSize(builder);

        this.jpegQuality = Builder.getJpegQuality(builder);
        this.pngQuality = Builder.getPngQuality(builder);


        this.networkFetcher = Builder.getNetworkFetcher(builder);
        // A null generator from the builder is replaced by the default one defined below.
        this.fileNameGenerator = resolveFileNameGenerator(Builder.getFileNameGenerator(builder));
        this.threadPoolSize = Builder.getThreadPoolSize(builder);
        this.timeoutMillis = Builder.getTimeoutMillis(builder);
        this.useCache = Builder.isUseCache(builder);
        this.diskCache = Builder.getDiskCache(builder);
        this.imageDecoder = Builder.getImageDecoder(builder);
        this.decodeEnabled = Builder.isDecodeEnabled(builder);

        // A memory cache set on the builder is used as it is; otherwise each config gets its own
        // new LruMemoryCache.
        this.memoryCache = (Builder.getMemoryCache(builder) != null) ? Builder.getMemoryCache(builder) : new LruMemoryCache();
    }

    /**
     * Returns the given generator unchanged. When it is null, returns an anonymous one whose names
     * join the URL, the separator _._ and a directory.
     */
    private FileNameGenerator resolveFileNameGenerator(FileNameGenerator p) {
        if (p == null) {
            p = new FileNameGenerator() {
                @Override
                public String a(String url, File cacheDir) {
                    // The File variant appends the cache directory's absolute path reversed: url
                    // img with directory /data/c gives img_._c/atad/.
                    StringBuffer revPath = new StringBuffer(cacheDir.getAbsolutePath());
                    return url + "_._" + revPath.reverse();
                }
                @Override
                public String a(String url, String fileDir) {
                    // The String variant appends the directory as it is, or nothing for null: url
                    // img with a null directory gives img_._.
                    String dir = (fileDir == null) ? "" : fileDir;
                    return (url + "_._" + dir);
                }
            };
        }

        return p;
    }
}
