/*
 * Plain holder for a media file's duration, pixel dimensions, size, checksum text, extension, name
 * and orientation, all set once by the constructor.
 */
package com.pelvavex.live.imcs.bean;

/**
 * 多媒体文件对象
 */
public class MediaInfo {
    public long duration;

    public int width;

    public int height;

    public long size;

    public String md5;

    public String ext;
    public String name;
    public int orientation;

    public MediaInfo(String name, long duration, int width, int height, long size, String md5, String ext, int orientation) {
        this.name = name;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.size = size;
        this.md5 = md5;
        this.ext = ext;
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        // name and orientation are left out of this text, so two objects that differ only in those
        // fields print alike.
        return "MediaInfo{" +
                "duration=" + duration +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", md5='" + md5 + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
