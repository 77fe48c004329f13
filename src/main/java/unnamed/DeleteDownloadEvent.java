package unnamed;

import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;

/**
 * Posted after a downloaded item was deleted, so the download lists drop it.
 */
public class DeleteDownloadEvent {

    public DownloadInfo downloadInfo;

    public DeleteDownloadEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
