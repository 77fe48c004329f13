/*
 * Thin wrapper over FileDownloader. init sets the library up with a context. getBuilder collects
 * the url, path and listener, and start hands them to a new FileDownloader task.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * One-file downloads on FileDownloader: getBuilder().url(..).path(..).listener(..).start().
 */
public final class Downloader {

    public static void init(Context context) {
        // Must run before any start, since start goes through FileDownloader.getImpl().
        FileDownloader.setup(context);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private String path;
        private DownloadListener listener;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns the id that FileDownloader's start gives back; fields never set pass null to the
         * task.
         */
        public int start() {
            return FileDownloader.getImpl().create(url).setPath(path).setListener(listener).start();
        }
    }
}
