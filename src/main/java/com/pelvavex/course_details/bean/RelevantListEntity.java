/*
 * Holds one related-course entry with prices, validity, lesson count, start and end time, job type
 * and its parent id. Every field is a String. It implements Serializable, so an instance can be
 * put in an Android Intent or Bundle as a Serializable extra. The getters and setters only read
 * and write the public fields, and toString lists every field for logging.
 */
package com.pelvavex.course_details.bean;

import java.io.Serializable;

/**
 * Serializable is declared without a serialVersionUID, so the JVM computes one from the class
 * shape. Adding or removing a field changes it and makes older serialized forms unreadable.
 */
public class RelevantListEntity implements Serializable {

    public String course_monthly;
    public String course_validity;
    public String end_time;
    public String id;
    public String image;
    public String lessonnum;
    public String preferential;
    public String price;
    /**
     * A String here, unlike the int sale_num in PackageListItemBean.
     */
    public String sale_num;
    public String spike_preferential;
    public String start_time;
    public String title;
    public String type_job_name;
    /**
     * Kept as the string received. No parsing to a number happens in this class.
     */
    public String typejob_pid;
    public String is_spike_status;

    public String getCourse_monthly() {
        return course_monthly;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIs_spike_status() {
        return is_spike_status;
    }

    public String getLessonnum() {
        return lessonnum;
    }

    public String getPreferential() {
        return preferential;
    }

    public String getPrice() {
        return price;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getSpike_preferential() {
        return spike_preferential;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getType_job_name() {
        return type_job_name;
    }

    public String getTypejob_pid() {
        return typejob_pid;
    }

    public void setCourse_monthly(String course_monthly) {
        this.course_monthly = course_monthly;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_spike_status(String is_spike_status) {
        this.is_spike_status = is_spike_status;
    }

    public void setLessonnum(String lessonnum) {
        this.lessonnum = lessonnum;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public void setSpike_preferential(String spike_preferential) {
        this.spike_preferential = spike_preferential;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_job_name(String type_job_name) {
        this.type_job_name = type_job_name;
    }

    public void setTypejob_pid(String typejob_pid) {
        this.typejob_pid = typejob_pid;
    }

    @Override
    public String toString() {
        // lessonnum, preferential and price are printed without surrounding quotes, unlike the
        // other fields. A null in any field prints as the word null.
        return "RelevantListEntity{" +
                "course_monthly='" + course_monthly + '\'' +
                ", course_validity='" + course_validity + '\'' +
                ", end_time='" + end_time + '\'' +
                ", id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", lessonnum=" + lessonnum +
                ", preferential=" + preferential +
                ", price=" + price +
                ", sale_num='" + sale_num + '\'' +
                ", spike_preferential='" + spike_preferential + '\'' +
                ", start_time='" + start_time + '\'' +
                ", title='" + title + '\'' +
                ", type_job_name='" + type_job_name + '\'' +
                ", typejob_pid='" + typejob_pid + '\'' +
                ", is_spike_status='" + is_spike_status + '\'' +
                '}';
    }
}
