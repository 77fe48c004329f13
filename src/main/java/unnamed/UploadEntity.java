/*
 * Holds the data and state of one upload, read and written by the upload controllers. A few
 * getters fall back to another field: the tag uses id when uuid is missing, the local path uses
 * fileName when filePath is missing, the total size uses fileSize until a total is set, and the
 * image url uses the local path until a remote url exists.
 */
package unnamed;

/**
 * One file being uploaded. Status: 0 waiting, 1 uploading, 2 done, 3 failed, 4 deleted. The tag
 * (upload key) is the uuid, or the id when no uuid was set. fileType 1 picture, 2 audio, 3 video.
 */
public class UploadEntity {
    public String id;
    public String uuid;
    public String fileName;
    public String filePath;
    public long fileSize;
    public long currentSize;
    public long totalSize;
    public int fileType;
    public int type;
    public int status;
    public int progress;
    public long duration;
    /**
     * Without a non-empty token, UploadControllerFactory gives a failure task instead of an
     * upload.
     */
    public String token;
    /**
     * A prefix for the object key; null is treated as no prefix.
     */
    public String fetchKeyPrefix;
    public String mediaId;
    public String remoteUrl;
    public String objectName;
    public int apiId;

    public String getTag() {
        // This is also the middle part of the Qiniu object key. With both uuid and id null, the
        // result is null.
        return uuid != null ? uuid : id;
    }

    public String getUploadKey() {
        return getTag();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Reads the same field as getFileName; the two spellings are interchangeable.
     */
    public String getFilename() {
        return fileName;
    }

    public void setFilename(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileLocalPath() {
        // Falls back to fileName for callers that store the path in that field.
        return filePath != null ? filePath : fileName;
    }

    public String getImageUrl() {
        // Shows the local file until the upload has set a remote url.
        return remoteUrl != null ? remoteUrl : filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    /**
     * The same value as getCurrentSize.
     */
    public long getUploadedSize() {
        return currentSize;
    }

    public long getTotalSize() {
        // Any value of zero or less counts as unset. With totalSize 0 and fileSize 5000 the result
        // is 5000; once prepare sets the file length, that length is used.
        return totalSize > 0 ? totalSize : fileSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFetchKeyPrefix() {
        return fetchKeyPrefix;
    }

    public void setFetchKeyPrefix(String fetchKeyPrefix) {
        this.fetchKeyPrefix = fetchKeyPrefix;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /**
     * Stays null until a successful upload sets the remote url.
     */
    public String getFileUrl() {
        return remoteUrl;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public int getApiId() {
        return apiId;
    }

    public void setApiId(int apiId) {
        this.apiId = apiId;
    }
}
