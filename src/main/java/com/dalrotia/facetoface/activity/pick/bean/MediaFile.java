/*
 * One image or video entry from the media store, adding a media type string, a duration and pixel
 * width and height to BaseFile's fields.
 */
package com.dalrotia.facetoface.activity.pick.bean;

/**
 * 图片或视频：媒体类型、时长（图片为 0）、宽高（视频按旋转后）
 */
public class MediaFile extends BaseFile {
    private long duration;
    private String mediaType;
    private int width;
    private int height;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
