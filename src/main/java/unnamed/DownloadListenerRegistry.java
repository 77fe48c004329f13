/*
 * Keeps at most one download listener in a static field. Each setListener call replaces the
 * previous listener, and clearListener removes it. getListener can return null, so callers check
 * hasListener first.
 */
package unnamed;

public class DownloadListenerRegistry {

    public static DownloadListener2 listener = null;

    public static void setListener(DownloadListener2 listener2) {
        DownloadListenerRegistry.listener = listener2;
    }

    public static boolean hasListener() {
        return getListener() != null;
    }

    public static void clearListener() {
        DownloadListenerRegistry.listener = null;
    }

    public static DownloadListener2 getListener() {
        return DownloadListenerRegistry.listener;
    }

    /**
     * Besides per-task start, pause, complete and error events, implementers also get
     * onStateChanged.
     */
    public interface DownloadListener2 {
        void onDownloadStart(DownloadTask2 downloadTask2);
        void onDownloadPause(DownloadTask2 downloadTask2);
        void onDownloadComplete(DownloadTask2 downloadTask2);
        void onDownloadError(DownloadTask2 downloadTask2);

        void onStateChanged(int fileType, boolean startServerLoop, DownloadListenerBase downloadListenerBase);
    }

}
