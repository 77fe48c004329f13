/*
 * Holds one playback video's download record. isDownloaded, isDownloading and getDownloadStatus
 * all derive from the single int status, so setting status is the only way to change what they
 * report. isLocalFileExists checks the stored path on disk at each call and does not consult
 * status.
 */
package unnamed;

import com.pelvavex.live.bean.ZGLDownloadStatusEnum;

import java.io.File;

/**
 * One downloaded playback video (code = room code). status: 0 not downloaded, 1 downloaded,
 * 2 downloading, 3 paused.
 */
public class ZGLDownLoaderVideoBean {
    public Long id;
    public String code;
    public String name;
    public String path;
    public int status;
    public String progress;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public boolean isDownloaded() {
        return status == 1;
    }

    public boolean isDownloading() {
        return status == 2;
    }

    public ZGLDownloadStatusEnum getDownloadStatus() {
        // Any status outside 1 to 3, including 0 or an unknown value, maps to NOT.
        switch (status) {
            case 1:
                return ZGLDownloadStatusEnum.DOWNLOADED;
            case 2:
                return ZGLDownloadStatusEnum.DOWNLOADING;
            case 3:
                return ZGLDownloadStatusEnum.PAUSED;
            default:
                return ZGLDownloadStatusEnum.NOT;
        }
    }

    public boolean isLocalFileExists() {
        // A null path counts as missing without a disk check; a status of 1 can still come with a
        // missing file.
        return path != null && new File(path).exists();
    }

    @Override
    public String toString() {
        return "ZGLDownLoaderVideoBean{id=" + id + ", code='" + code + "', name='" + name + "', path='" + path
                + "', status=" + status + ", progress='" + progress + "'}";
    }
}
