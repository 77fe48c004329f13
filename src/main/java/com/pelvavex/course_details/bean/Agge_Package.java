/*
 * Carries one bundle course's fields as strings, including price, so a price such as "99.00" must
 * be parsed before any sum. It is Serializable, so lists of it can be put into an Intent or
 * Bundle.
 */
package com.pelvavex.course_details.bean;

import java.io.Serializable;

/**
 * One course of a course bundle, as listed in the bundle picker.
 */
public class Agge_Package implements Serializable {
    public String course_id;
    public String package_course_id;
    public String title;
    public String label;
    public String price;
    public String image;
    public String status;

    public String getCourse_id() {
        return course_id;
    }

    public String getPackage_course_id() {
        return package_course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
