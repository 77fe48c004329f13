/*
 * Carries a set of video identifiers, a key, an inPack value, a title and two flags as one mutable
 * object. Every field is public and also has a getter and setter, so callers may read or write it
 * either way with the same effect. No method checks or changes a value, so strings stay null and
 * flags stay false until set.
 */
package com.shuyu.gsyvideoplayer.bean;

public class VideoTransmitBean {
    public String courseId;
    public String lessonId;
    public String videoId;
    public String realKey;
    public String inPack;
    public String title;
    /**
     * The boolean getters isSure4G() and isFrom19() share these field names, while their setters
     * drop the "is" prefix as setSure4G and setFrom19.
     */
    public boolean isSure4G;
    public boolean isFrom19;



    public String getCourseId() {
        return courseId;
    }

    public String getInPack() {
        return inPack;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getRealKey() {
        return realKey;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isFrom19() {
        return isFrom19;
    }

    public boolean isSure4G() {
        return isSure4G;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setFrom19(boolean from19) {
        isFrom19 = from19;
    }

    public void setInPack(String inPack) {
        this.inPack = inPack;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setRealKey(String realKey) {
        this.realKey = realKey;
    }

    public void setSure4G(boolean sure4G) {
        isSure4G = sure4G;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        return "VideoTransmitBean{" +
                "isFrom19=" + isFrom19 +
                ", inPack='" + inPack + '\'' +
                ", isSure4G=" + isSure4G +
                ", courseId='" + courseId + '\'' +
                ", lessonId='" + lessonId + '\'' +
                ", realKey='" + realKey + '\'' +
                ", videoId='" + videoId + '\'' +
                '}';
    }
}
