/*
 * Pairs a CourseDataEntity in data with two strings, flag and infos, each in a public field with
 * plain accessors.
 */
package com.pelvavex.course_details.bean;

/**
 * Unlike CourseDataEntity, this class is not Serializable, so Java serialization can write data on
 * its own but not this wrapper.
 */
public class CouserDetailBean {
    public CourseDataEntity data;

    public String flag;
    public String infos;

    public CourseDataEntity getData() {
        return data;
    }

    public void setData(CourseDataEntity data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        // Prints data last through CourseDataEntity.toString, so the line can be very long. A null
        // data prints as the word null.
        return "CouserDetailBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
