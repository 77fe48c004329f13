package com.pelvavex.mini.model.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * One watched video not yet sent to the server (table history): MainViewModel.uploadHistory sends
 * and then clears them.
 */
@Entity(tableName = "history")
public class HistoryEntity implements Serializable {
    @PrimaryKey
    private int videoId;

    private long playTime;

    private long duration;

    public HistoryEntity() {
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
