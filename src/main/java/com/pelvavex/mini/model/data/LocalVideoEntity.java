/*
 * A Room row that wraps a VideoEntity: the video's fields are embedded as columns of local_video,
 * and the wrapper adds grade, source, origin type and play position. rowId is generated by Room
 * rather than taken from the video, so nothing here stops the same video being stored in more than
 * one row.
 */
package com.pelvavex.mini.model.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * A feed video kept on the device (table local_video), with where it came from and the position
 * played.
 */
@Entity(tableName = "local_video")
public class LocalVideoEntity implements Serializable {
    private int grade;

    private int source;

    /**
     * Leaving this at 0 on insert lets Room assign the next id. Its column is named row_id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    private long rowId;

    private int videoFromType;

    private long currentPos;

    /**
     * Must be set before insert. Its fields are stored flat as columns next to the wrapper's own.
     */
    @NonNull
    @Embedded
    private VideoEntity videoEntity;

    public LocalVideoEntity() {
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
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

    public VideoEntity getVideoEntity() {
        return videoEntity;
    }

    public void setVideoEntity(VideoEntity videoEntity) {
        this.videoEntity = videoEntity;
    }
}
