/*
 * Carries the details of one recorded media item as public fields with matching getters and
 * setters, so callers may read or write it either way: media id, photo path, local file path,
 * duration and origin type.
 */
package com.lanrazo.weixinrecorded.event;

public class UploadRecordEvent {

    /**
     * Starts explicitly at 0, which is also the default for the other int fields; the String
     * fields stay null until set.
     */
    public int uploadType = 0;
    public String mediaId;
    public String photoPath;
    public String localPath;
    public int duration;
    public int fromType;


    public int getDuration() {
        return duration;
    }

    public int getFromType() {
        return fromType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
