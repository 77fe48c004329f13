/*
 * Groups study-record course beans under a single day string, forming one section of the list.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class StudyRecordNewListBean {

    public String day;
    /**
     * Stays null until set. The getter returns this same list object, so edits to it change this
     * bean's contents.
     */
    public List<StudyRecordNewCourseBean> list;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<StudyRecordNewCourseBean> getList() {
        return list;
    }

    public void setList(List<StudyRecordNewCourseBean> list) {
        this.list = list;
    }

}
