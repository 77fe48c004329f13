/*
 * Describes one part of a picture answer: its int type code, text content, media id, duration and
 * size as Strings, a video cover address, a local file path and the coordinates of its region. It
 * is Serializable, and Java serialization of an instance succeeds only if the coordinates object
 * and everything it holds can be serialized as well.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

public class PictureAnswerPartBean implements Serializable {
    public PictureCoordinatesBean coordinates;
    public String content;
    public String duration;
    public String media_id;
    public String size;
    /**
     * PictureAnswerDetailBean.getFilesType reads this through getType and keeps a part only when
     * it is 3, 4 or 5.
     */
    public int type;
    public String video_thumb_pic;
    /**
     * Nothing in this bean fills fileLocalPath; it stays null until setFileLocalPath is called.
     */
    public String fileLocalPath;

    public String getContent() {
        return content;
    }

    public PictureCoordinatesBean getCoordinates() {
        return coordinates;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    /**
     * Exposes video_thumb_pic under the name VideoCover; setVideoCover writes to the same field.
     */
    public String getVideoCover(){
        return video_thumb_pic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoordinates(PictureCoordinatesBean coordinates) {
        this.coordinates = coordinates;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoCover(String video_thumb_pic) {
        this.video_thumb_pic = video_thumb_pic;
    }
}
