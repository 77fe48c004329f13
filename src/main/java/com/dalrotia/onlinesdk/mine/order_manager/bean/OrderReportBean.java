/*
 * Holds one report record as plain public fields with getters and setters, and implements
 * Serializable so it can be passed whole, for example in a Bundle. Every field is a String or an
 * int, so default Java serialization can write it without extra code.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import java.io.Serializable;

public class OrderReportBean implements Serializable {
    public String course_name;
    /**
     * is_read is an int, not a boolean, and this class gives its values no meaning.
     */
    public int is_read;
    public String pdf_url;
    /**
     * published_at is kept as a String, so any date parsing happens elsewhere.
     */
    public String published_at;
    public String publisher;
    /**
     * report_h5_url and report_h5_url_v2 are two independent fields, and nothing here picks one
     * over the other.
     */
    public String report_h5_url;
    public String report_h5_url_v2;
    public String report_id;
    public String report_name;
    public String class_teacher_msg;

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getReport_h5_url() {
        return report_h5_url;
    }

    public void setReport_h5_url(String report_h5_url) {
        this.report_h5_url = report_h5_url;
    }

    public String getReport_h5_url_v2() {
        return report_h5_url_v2;
    }

    public void setReport_h5_url_v2(String report_h5_url_v2) {
        this.report_h5_url_v2 = report_h5_url_v2;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getClass_teacher_msg() {
        return class_teacher_msg;
    }

    public void setClass_teacher_msg(String class_teacher_msg) {
        this.class_teacher_msg = class_teacher_msg;
    }
}
