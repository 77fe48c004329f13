/*
 * Plain mutable holder for four string identifiers, course_id, lid, cid and sub_lid, each a public
 * field with a matching getter and setter.
 */
package com.dalrotia.tikulib.learningpackage.beans.living;

public class ExtendXiaoYu {
    /**
     * All four are Strings, so unset values read as null rather than 0.
     */
    public String course_id;
    public String lid;
    public String cid;
    public String sub_lid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getSub_lid() {
        return sub_lid;
    }

    public void setSub_lid(String sub_lid) {
        this.sub_lid = sub_lid;
    }
}
