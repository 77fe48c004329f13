/*
 * Wraps one page of a column's videos as a list that stays null until setVideos is called;
 * getVideos returns that same list.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a column's works.
 */
public class WorksEntity implements Serializable {
    private List<VideoEntity> videos;

    public List<VideoEntity> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoEntity> videos) {
        this.videos = videos;
    }
}
