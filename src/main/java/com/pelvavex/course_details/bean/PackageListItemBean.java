/*
 * Holds one course item of a package list: price, preferential prices, lesson count, validity,
 * title, image and sale count. Values are kept as the strings received, except the sale count.
 */
package com.pelvavex.course_details.bean;

/**
 * Fields are public and also have getters and setters, so they can be read or written either way.
 * Unlike RelevantListEntity it does not implement Serializable.
 */
public class PackageListItemBean {

    public String course_validity;
    public String id;
    public String image;
    public String lessonnum;
    public String preferential;
    public String price;
    /**
     * Stored as an int here, while RelevantListEntity keeps sale_num as a String. Code that moves
     * values between the two beans must convert.
     */
    public int sale_num;
    public String spike_preferential;
    public String title;
    public String type_job_name;
    /**
     * Declared after the other fields but has the same getter and setter pattern. It is a String,
     * not a boolean.
     */
    public String is_spike_status;

    public String getCourse_validity() {
        return course_validity;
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

    public int getSale_num() {
        return sale_num;
    }

    public String getSpike_preferential() {
        return spike_preferential;
    }

    public String getTitle() {
        return title;
    }

    public String getType_job_name() {
        return type_job_name;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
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

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public void setSpike_preferential(String spike_preferential) {
        this.spike_preferential = spike_preferential;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_job_name(String type_job_name) {
        this.type_job_name = type_job_name;
    }
}
