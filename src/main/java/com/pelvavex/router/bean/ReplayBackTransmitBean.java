/*
 * A mutable carrier for replay data, made up of five strings and two boolean flags. The fields are
 * public and are also reachable through accessors that do no checking. Unset strings stay null and
 * unset flags stay false.
 */
package com.pelvavex.router.bean;

public class ReplayBackTransmitBean {
    public String courseId;
    public boolean isFrom19;
    public String inPack;
    public String lessonId;
    public String realKey;
    public boolean isOnline;
    public String videoId;

    public String getCourseId() {
        return this.courseId;
    }

    public String getInPack() {
        return this.inPack;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public String getRealKey() {
        return this.realKey;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public boolean isFrom19() {
        return this.isFrom19;
    }

    /**
     * As with isFrom19, the accessors name the property "online" while the field is isOnline.
     * Field-based and accessor-based tools therefore see different names.
     */
    public boolean isOnline() {
        return this.isOnline;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setFrom19(boolean isFrom19) {
        this.isFrom19 = isFrom19;
    }

    public void setInPack(String inPack) {
        this.inPack = inPack;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setRealKey(String realKey) {
        this.realKey = realKey;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        // The output order is not the declaration order: both flags and inPack come before the
        // ids. A null string prints as 'null'.
        return "ReplayBackTransmitBean{isFrom19=" + this.isFrom19 + ", inPack='" + this.inPack + '\'' + ", isOnline=" + this.isOnline + ", courseId='" + this.courseId + '\'' + ", lessonId='" + this.lessonId + '\'' + ", realKey='" + this.realKey + '\'' + ", videoId='" + this.videoId + '\'' + '}';
    }
}
