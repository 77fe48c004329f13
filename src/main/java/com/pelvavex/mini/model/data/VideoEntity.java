package com.pelvavex.mini.model.data;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import java.io.Serializable;

/**
 * A video of the short-video api: the video, its column (project) and, when the list sends them, its
 * section, ad, play record (history) and collect record (favourites).
 */
public class VideoEntity implements Serializable {
    @NonNull
    @Embedded
    private MainVideoBean video;

    @NonNull
    @Embedded(prefix = "project_")
    private Project project;

    @Embedded
    private SectionInfo section;

    @Embedded
    private AdInfo adInfo;

    @Embedded
    private PlayInfo playInfo;

    @Embedded
    private RemarkInfo remarkInfo;

    /** Which list the video was opened from (the player's fromType), kept with the play history. */
    private int videoFromType;

    /** Seconds played, recorded when the player pauses or is released. */
    private long currentPos;

    public VideoEntity() {
    }

    public MainVideoBean getVideo() {
        return video;
    }

    public void setVideo(MainVideoBean video) {
        this.video = video;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public SectionInfo getSection() {
        return section;
    }

    public void setSection(SectionInfo section) {
        this.section = section;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    public RemarkInfo getRemarkInfo() {
        return remarkInfo;
    }

    public void setRemarkInfo(RemarkInfo remarkInfo) {
        this.remarkInfo = remarkInfo;
    }

    public int getVideoFromType() {
        return videoFromType;
    }

    public void setVideoFromType(int videoFromType) {
        this.videoFromType = videoFromType;
    }

    public long getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(long currentPos) {
        this.currentPos = currentPos;
    }
}
