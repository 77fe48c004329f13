/*
 * Holds one course row of a package listing, with mostly string fields and an int sales count.
 * Unlike PackageBean it is not Serializable, so it cannot go through Java serialization as it
 * stands.
 */
package com.pelvavex.course_details.bean;

public class PackageCourseEntity  {

    public String id;
    public String image;
    public String title;
    public String is_spike_status;
    //结课时间
    public String course_validity;
    /**
     * price, preferential and spike_preferential are three separate strings. No rule here decides
     * which one is shown.
     */
    public String price;
    public String spike_preferential;
    //课时数
    public String lessonnum;
    public String preferential;
    /**
     * An int here, while the sale_num in CouserDetailDataBean is a String. The source value must
     * be numeric to bind.
     */
    public int sale_num;
    /**
     * Stored as given. This class never reads it.
     */
    public String type_job_name;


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
