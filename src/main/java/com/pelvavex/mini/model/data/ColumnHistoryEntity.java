/*
 * A Room row keyed by projectId, so the column_history table holds at most one row per column.
 * videoId names the video to resume with, and duration is the stored value that goes with it.
 */
package com.pelvavex.mini.model.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * The last video played of a column's play list (table column_history): the play list resumes there.
 */
@Entity(tableName = "column_history")
public class ColumnHistoryEntity implements Serializable {
    @PrimaryKey
    private int projectId;

    private int videoId;

    /**
     * A long that stays 0 until set, so a row saved without it carries 0.
     */
    private long duration;

    public ColumnHistoryEntity() {
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
