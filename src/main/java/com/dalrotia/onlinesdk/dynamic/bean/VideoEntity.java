/*
 * Describes one video with its name, play url, duration, snapshot, owner id and pixel size. It is
 * Serializable and built either empty or through a constructor that fills every field at once.
 */
package com.dalrotia.onlinesdk.dynamic.bean;

import java.io.Serializable;

public class VideoEntity implements Serializable {

    public String name;
    public String play_url;
    /**
     * The duration is text, not a number, so arithmetic on it needs parsing first.
     */
    public String duration;
    public String snapshot;
    public String userId;
    /**
     * Both dimensions stay 0 after the empty constructor. An aspect ratio such as width / height
     * needs a nonzero height; for example, 1920 / 1080 gives an integer quotient of 1 unless it is
     * cast to floating point.
     */
    public int height;
    public int width;


    /**
     * Leaves every String null and both ints at 0.
     */
    public VideoEntity() {
    }

    public String getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public String getUserId() {
        return this.userId;
    }


    public int getWidth() {
        return width;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Parameter order is height before width; swapping the two int arguments compiles silently and
     * transposes the size.
     */
    public VideoEntity(String name, String play_url, String duration, String snapshot, String userId, int height, int width) {

        this.name = name;
        this.play_url = play_url;
        this.duration = duration;
        this.snapshot = snapshot;
        this.userId = userId;
        this.height = height;
        this.width = width;
    }
}
