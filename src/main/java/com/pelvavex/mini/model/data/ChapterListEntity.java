/*
 * Carries a chapter's id, name and video list through plain accessors. The videos list is null
 * until it is set, so readers must handle a missing list as well as an empty one.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter of a course section with its first videos.
 */
public class ChapterListEntity implements Serializable {
    private int id;
    private String name;
    private List<VideoEntity> videos;

    public ChapterListEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VideoEntity> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoEntity> videos) {
        this.videos = videos;
    }
}
