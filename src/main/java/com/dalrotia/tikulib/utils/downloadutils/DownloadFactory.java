package com.dalrotia.tikulib.utils.downloadutils;

/**
 * Picks the download handler for an entity by its method: 2 live playback, 3 video, else a file.
 */
public class DownloadFactory {

    public static BaseDownController getController(DownLoadEntity downLoadEntity, TDownLoadInterface loadInterface) {
        switch (downLoadEntity.getMethod()) {
            case 2:
                return new TLiveDownload(downLoadEntity, loadInterface);
            case 3:
                return new TVideoDownload(downLoadEntity, loadInterface);
            default:
                return new TOkDownload(downLoadEntity, loadInterface);
        }
    }
}
