/*
 * Saves HLS playlists to the cache folder on background threads, one thread per url, listed in
 * mTasks. startCache skips urls that are not m3u8 or already running. Each thread parses the
 * playlist and rewrites it as md5(url)_local.m3u8 under cacheDir/md5(url)/. stopCache removes and
 * interrupts the thread for a url. All access to mTasks is synchronized on this instance.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The video cache. startCache saves the HLS playlist of a url under cacheDir/md5(url)/ as
 * md5(url)_local.m3u8, so later lookups resolve segments without the network; segments are not
 * fetched ahead (no local proxy server runs in this build).
 */
public class VideoProxy {
    public static final VideoProxy INSTANCE = new VideoProxy();
    public Config mConfig = new Config();
    /**
     * Kept here but not read by this class.
     */
    public String mCacheKey;
    public final Map<String, Thread> mTasks = new HashMap<>();

    public static VideoProxy getInstance() {
        return INSTANCE;
    }

    public static class Config {
        public Context context;
        public String cacheDir;
        public boolean debug;
        public int connectTimeout;
        public int readTimeout;
        public long maxAge;
        public long maxCacheSize;

        public File getCacheDir() {
            // With no directory configured, the cache goes in the current directory.
            return new File(cacheDir == null ? "." : cacheDir);
        }
    }

    public static class Builder {
        public final Config config = new Config();

        public Builder setContext(Context context) {
            config.context = context;
            return this;
        }

        public Builder setCacheDir(String dir) {
            config.cacheDir = dir;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            config.connectTimeout = timeout;
            return this;
        }

        public Builder setReadTimeout(int timeout) {
            config.readTimeout = timeout;
            return this;
        }

        public Builder setMaxAge(long maxAge) {
            config.maxAge = maxAge;
            return this;
        }

        public Builder setMaxCacheSize(long size) {
            config.maxCacheSize = size;
            return this;
        }

        /**
         * Returns the builder's own Config, so setters called after build still change it.
         */
        public Config build() {
            return config;
        }
    }

    /**
     * Replaces the whole config. A cache thread reads mConfig when it runs, so it uses whichever
     * config is current at that moment.
     */
    public void init(Config config) {
        mConfig = config;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setCacheKey(String key) {
        mCacheKey = key;
    }

    public synchronized void startCache(final String url, final Map<String, String> headers) {
        // Null urls, urls without ".m3u8" and urls that already have a running task all return
        // without starting a thread.
        if (url == null || !url.contains(".m3u8") || mTasks.containsKey(url)) {
            return;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    M3u8Playlist playlist = M3u8Parser.parse(url, url, headers, 0);
                    String md5 = ProxyUtils.md5(url);
                    File dir = new File(mConfig.getCacheDir(), md5);
                    dir.mkdirs();
                    // The local playlist lists each segment's duration and uri as parsed and
                    // closes with ENDLIST, marking it as complete.
                    StringBuilder sb = new StringBuilder("#EXTM3U\n");
                    for (M3u8Segment seg : playlist.getSegments()) {
                        sb.append("#EXTINF:").append(seg.getDuration()).append(",\n").append(seg.getUri()).append('\n');
                    }
                    sb.append("#EXT-X-ENDLIST\n");
                    try (FileWriter w = new FileWriter(new File(dir, md5 + "_local.m3u8"))) {
                        w.write(sb.toString());
                    }
                } catch (IOException e) {
                    // the playlist stays uncached; lookups go to the network
                } finally {
                    synchronized (VideoProxy.this) {
                        // Removes the entry only if it still points to this thread. After a stop
                        // and restart, an older thread that finishes late cannot remove the new
                        // task.
                        if (mTasks.get(url) == Thread.currentThread()) {
                            mTasks.remove(url);
                        }
                    }
                }
            }
        });
        mTasks.put(url, t);
        t.start();
    }

    public synchronized void stopCache(String url) {
        // Removing the entry here lets startCache begin a new task for the url right away.
        Thread t = mTasks.remove(url);
        if (t != null) {
            t.interrupt();
        }
    }

    public void clearCallbacks(String url) {
    }
}
