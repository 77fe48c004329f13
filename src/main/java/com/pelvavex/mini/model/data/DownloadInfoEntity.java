/*
 * A Room row for one downloaded video, keyed by its own id, so each video has at most one download
 * record. It holds where the file comes from and where it lies (url, path), a separate download
 * id, a state code, the total and watched seconds, and the labels and course the video belongs to.
 * Five string fields are marked NonNull, so Room creates those columns as NOT NULL.
 */
package com.pelvavex.mini.model.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * A downloaded course video (table download_history).
 */
@Entity(tableName = "download_history")
public class DownloadInfoEntity implements Serializable {
    @PrimaryKey
    private int id;

    /**
     * Kept apart from the primary key id, so finding a row by this value needs a query on this
     * column.
     */
    private long downloadId;

    /**
     * The column is NOT NULL, yet the no-arg constructor leaves the field null. Set url, path,
     * title, courseName and tag before inserting, or SQLite rejects the row.
     */
    @NonNull
    private String url;

    @NonNull
    private String path;

    private int state;

    private long totalSeconds;

    /**
     * Read together with totalSeconds to get the share watched: for example, 90 of 360 seconds is
     * 25%. Both values are 0 until set, so a division must guard against a zero total.
     */
    private long watchSeconds;

    @NonNull
    private String title;

    @NonNull
    private String courseName;

    @NonNull
    private String tag;

    private int courseId;

    private int liveType;

    public DownloadInfoEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(long totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public long getWatchSeconds() {
        return watchSeconds;
    }

    public void setWatchSeconds(long watchSeconds) {
        this.watchSeconds = watchSeconds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
}
