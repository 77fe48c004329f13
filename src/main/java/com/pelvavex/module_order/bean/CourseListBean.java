/*
 * Carries one course entry as six strings: order, course and package-course ids, title, price and
 * image. Every field is public and also has a getter and setter, and toString prints all six,
 * quoted, in declaration order.
 */
package com.pelvavex.module_order.bean;

public class CourseListBean {

    public String order_id;
    public String course_id;
    public String package_course_id;
    public String course_title;
    /**
     * Price is kept as a String, so any arithmetic on it needs parsing by the caller first.
     */
    public String course_price;
    public String image;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getPackage_course_id() {
        return package_course_id;
    }

    public void setPackage_course_id(String package_course_id) {
        this.package_course_id = package_course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null inside the quotes, for example
        // course_title='null', so the output cannot tell a null from that literal string.
        return "CourseListBean{" +
                "order_id='" + order_id + '\'' +
                ", course_id='" + course_id + '\'' +
                ", package_course_id='" + package_course_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", course_price='" + course_price + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
