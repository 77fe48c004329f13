/*
 * Pairs the followed columns with recent videos as two separate lists. Nothing here links a video
 * to its column, and either list is null until it is set.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * The followed feed: the columns the user follows and their latest videos.
 */
public class AttendVideoEntity implements Serializable {
    private List<Project> projectVOS;
    private List<VideoEntity> videoVOS;

    public AttendVideoEntity() {
    }

    public List<Project> getProjectVOS() {
        return projectVOS;
    }

    public void setProjectVOS(List<Project> projectVOS) {
        this.projectVOS = projectVOS;
    }

    public List<VideoEntity> getVideoVOS() {
        return videoVOS;
    }

    public void setVideoVOS(List<VideoEntity> videoVOS) {
        this.videoVOS = videoVOS;
    }
}
