/*
 * Holds empty static bodies for the DownloadManager.Listener callbacks. Each one takes the
 * listener as its first argument, followed by that callback's own parameters. Each body ignores
 * all of its inputs, so a listener that routes an event here gets no behavior for it.
 */
package unnamed;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

/** Default methods for a download manager listener. */
public final class DownloadListenerDefaults {

  /**
   * notMetRequirements is the Requirements flag mask of conditions not currently met; it is
   * ignored here along with the other arguments.
   */
  public static void $default$onRequirementsStateChanged(
      DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {}

  public static void $default$onDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean downloadsPaused) {}

  /**
   * finalException is passed through untouched and never inspected, so any value, including null,
   * is accepted.
   */
  public static void $default$onDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Download download, Exception finalException) {}

  public static void $default$onDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {}

  public static void $default$onWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean waitingForRequirements) {}
  /**
   * The two lifecycle callbacks take only the listener and manager, and both are empty.
   */
  public static void $default$onInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {}
  public static void $default$onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {}
}
