/*
 * Public-field holder for one lesson or material in a download request; CourseDownloader reads
 * most fields directly, and only id and material_type have getters.
 */
package com.pelvavex.downloadvideo.bean;

/**
 * A lesson or material picked for download: what it is, its size and the course it belongs to.
 */
public class CourseSample {
    public String id;
    public String course_id;
    public String name;
    /**
     * "1" marks a video and "9" a material; CourseDownloader drops a sample with any other value.
     */
    public String lesson_type;
    public String handout_id;
    /**
     * Used as the saved material's file extension, added after a dot.
     */
    public String material_type;
    /**
     * Sizes stay strings and are copied unparsed into the record: material_size for a material,
     * videoSize for a video.
     */
    public String material_size;
    /**
     * Sent as in_pack; null is sent as "0".
     */
    public String inPack;
    public String is_recorded;
    public String learningStatus;
    public String videoSize;
    public String video_length;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
    }

    public void setHandout_id(String handout_id) {
        this.handout_id = handout_id;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public void setMaterial_size(String material_size) {
        this.material_size = material_size;
    }

    public void setInPack(String inPack) {
        this.inPack = inPack;
    }

    public void setIs_recorded(String is_recorded) {
        this.is_recorded = is_recorded;
    }

    public void setLearningStatus(String learningStatus) {
        this.learningStatus = learningStatus;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }
}
