/*
 * Describes one row of a sectioned study-record list. It extends SectionEntity from the adapter
 * library, so a row is either a header carrying its label text or an item carrying a lesson's
 * fields. The item fields are public and also have getters and setters. Ids, urls, times and
 * progress are kept as text, while flags and type codes are ints.
 */
package com.dalrotia.tikulib.beans.youke;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StudyRecordListBean extends SectionEntity {

    public String current_position;
    public String cid;
    public String lid;
    public String name;
    /**
     * type is text, unlike the int course_type and lesson_type below. They are separate fields,
     * and nothing in this class ties one to another.
     */
    public String type;
    public String course_id;
    public String duration;
    public String live_url;
    public String live_time;
    /**
     * Int flags such as is_live, is_complete and has_playback default to 0 when never set, so a
     * missing value cannot be told from an explicit 0.
     */
    public int is_live;
    public String playback_url;
    public int is_complete;
    public int has_playback;

    public String course_structure_id;
    public String course_structure_name;
    public int lesson_type;
    public int course_type;
    public String room_id;
    /**
     * Untyped, so its runtime type must be checked and cast before use.
     */
    public Object liveInfo;
    public String progress;
    /**
     * last_learning_time and last_learning_time_stamp are both text and are set independently;
     * nothing here keeps them consistent.
     */
    public String last_learning_time;
    public String last_learning_time_stamp;
    /**
     * downloadUrl and video_url sit beside live_url and playback_url. Each getter returns only its
     * own field, with no fallback from one url to another, so a null is returned as is.
     */
    public String downloadUrl;
    public String video_url;

    /**
     * No no-argument constructor is declared, so every row, items included, must state whether it
     * is a header and pass header text. SectionEntity keeps both, and an item row may pass null
     * for the header.
     */
    public StudyRecordListBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getCid() {
        return cid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_structure_id() {
        return course_structure_id;
    }

    public String getCourse_structure_name() {
        return course_structure_name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCurrent_position() {
        return current_position;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDuration() {
        return duration;
    }

    public int getHas_playback() {
        return has_playback;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public int getIs_live() {
        return is_live;
    }

    public String getLast_learning_time() {
        return last_learning_time;
    }

    public String getLast_learning_time_stamp() {
        return last_learning_time_stamp;
    }

    public int getLesson_type() {
        return lesson_type;
    }

    public String getLid() {
        return lid;
    }

    public Object getLiveInfo() {
        return liveInfo;
    }

    public String getLive_time() {
        return live_time;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getName() {
        return name;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public String getProgress() {
        return progress;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_structure_id(String course_structure_id) {
        this.course_structure_id = course_structure_id;
    }

    public void setCourse_structure_name(String course_structure_name) {
        this.course_structure_name = course_structure_name;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCurrent_position(String current_position) {
        this.current_position = current_position;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHas_playback(int has_playback) {
        this.has_playback = has_playback;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public void setIs_live(int is_live) {
        this.is_live = is_live;
    }

    public void setLast_learning_time(String last_learning_time) {
        this.last_learning_time = last_learning_time;
    }

    public void setLast_learning_time_stamp(String last_learning_time_stamp) {
        this.last_learning_time_stamp = last_learning_time_stamp;
    }

    public void setLesson_type(int lesson_type) {
        this.lesson_type = lesson_type;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLiveInfo(Object liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
