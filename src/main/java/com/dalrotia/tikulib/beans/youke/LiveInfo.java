/*
 * Plain holder for the ids of one live session (course, lesson, room and cid) plus an int playback
 * flag. Every field is public and also has a getter and setter, so both ways read and write the
 * same value.
 */
package com.dalrotia.tikulib.beans.youke;

public class LiveInfo {
    public String cid;
    public String course_id;
    /**
     * Kept as an int, not a boolean, so callers compare it as a number; it is 0 until it is set.
     */
    public int has_playback;
    public String less_id;
    public String room_id;

    public String getCid() {
        return cid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public int getHas_playback() {
        return has_playback;
    }

    public String getLess_id() {
        return less_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setHas_playback(int has_playback) {
        this.has_playback = has_playback;
    }

    public void setLess_id(String less_id) {
        this.less_id = less_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
