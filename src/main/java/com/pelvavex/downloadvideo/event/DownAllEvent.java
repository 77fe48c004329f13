/*
 * Mutable holder carrying one CourseItemBeanGen with a list of CourseSample entries; the list is
 * stored by reference, not copied, so later changes to it show through the event.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;

import java.util.ArrayList;
import java.util.List;

public class DownAllEvent {
    public CourseItemBeanGen myCourseBean;
    public List<CourseSample> downList;

    public DownAllEvent(CourseItemBeanGen myCourseBean, List<CourseSample> downList) {
        this.myCourseBean = myCourseBean;
        this.downList = downList;
    }

    public CourseItemBeanGen getMyCourseBean() {
        return myCourseBean;
    }

    public void setMyCourseBean(CourseItemBeanGen myCourseBean) {
        this.myCourseBean = myCourseBean;
    }

    /**
     * Accepts only an ArrayList, though the constructor, field and getter use List, so another
     * list type must go through the constructor or the field.
     */
    public void setDownList(ArrayList<CourseSample> downList) {
        this.downList = downList;
    }

    public List<CourseSample> getDownList() {
        return downList;
    }

    @Override
    public String toString() {
        return "DownAllEvent{" +
                "myCourseBean=" + myCourseBean +
                ", downList=" + downList +
                '}';
    }
}
