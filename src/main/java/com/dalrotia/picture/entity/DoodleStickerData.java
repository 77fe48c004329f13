package com.dalrotia.picture.entity;

import java.io.Serializable;

/**
 * One part of a picture answer (a text, photo, video, voice or file sticker) as sent to the
 * server: its type code ({@link com.dalrotia.picture.constant.DoodleTypes#getType()}), its content
 * (text or uploaded url), and where it sits on the picture.
 */
public class DoodleStickerData implements Serializable {

    public int type;
    public String content;
    public String mediaId;
    public String fileContent; //本地文件路径
    public String mediaDuration;
    public String size;
    public PointData coordinates;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(String mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public PointData getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(PointData coordinates) {
        this.coordinates = coordinates;
    }
}
