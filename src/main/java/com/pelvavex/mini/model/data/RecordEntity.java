/*
 * Carries one lesson's play record: lessonID, the lesson's length and the part played (both in
 * seconds), and a status code, set by setters or all at once by the four-argument constructor.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * A play record of a course lesson: durations in seconds and the lesson status.
 */
public class RecordEntity implements Serializable {
    private int lessonID;
    private long durationSec;
    private long playedSec;
    private int status;

    public RecordEntity() {
    }

    /**
     * Stores the four values as given; nothing here relates playedSec to durationSec or checks
     * status.
     */
    public RecordEntity(int lessonID, long durationSec, long playedSec, int status) {
        this.lessonID = lessonID;
        this.durationSec = durationSec;
        this.playedSec = playedSec;
        this.status = status;
    }

    public int getLessonID() {
        return lessonID;
    }

    public void setLessonID(int lessonID) {
        this.lessonID = lessonID;
    }

    public long getDurationSec() {
        return durationSec;
    }

    public void setDurationSec(long durationSec) {
        this.durationSec = durationSec;
    }

    public long getPlayedSec() {
        return playedSec;
    }

    public void setPlayedSec(long playedSec) {
        this.playedSec = playedSec;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
