/*
 * Describes a purchased live course as the top level (level 0) of an expandable list. Its
 * live_lessons are LiveLessonsEntity children, which in turn hold AvaDatesEntity slots. The
 * adapter reads and toggles the expansion state through isExpanded and setExpanded and fetches
 * children through getSubItems. compareTo sorts courses by their numeric course_id.
 */
package com.dalrotia.onlinesdkold.oldline.bean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.old.bean.CourseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveCourseEntity implements MultiItemEntity,Serializable,Comparable<LiveCourseEntity>, IExpandable<LiveLessonsEntity> {

    public static final long serialVersionUID = 6606506314621121331L;
    public String platform_id;//研发机构号
    public String user_id;   //用户id
    public String course_id;
    public List<LiveLessonsEntity> live_lessons;
    public CourseInfo course_info;
    public String live_type;
    public int course_type;
    public String course_name;
    public String remain_segments; //剩余时长
    public String total_segments;  //总时长
    public int course_status;//课程状态


    /**
     * Holds whether the row is currently expanded despite its name; it is read and written only
     * through isExpanded and setExpanded and starts false.
     */
    public boolean mExpandable;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public CourseInfo getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfo course_info) {
        this.course_info = course_info;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getRemain_segments() {
        return remain_segments;
    }

    public void setRemain_segments(String remain_segments) {
        this.remain_segments = remain_segments;
    }

    public String getTotal_segments() {
        return total_segments;
    }

    public void setTotal_segments(String total_segments) {
        this.total_segments = total_segments;
    }

    public int getCourse_status() {
        return course_status;
    }

    public void setCourse_status(int course_status) {
        this.course_status = course_status;
    }

    public List<LiveLessonsEntity> getLive_lessons() {
        return live_lessons;
    }

    public void setLive_lessons(List<LiveLessonsEntity> live_lessons) {
        this.live_lessons = live_lessons;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    @Override
    public int compareTo(@NonNull LiveCourseEntity o) {
        return Integer.valueOf(getCourse_id()).intValue() - Integer.valueOf(o.getCourse_id()).intValue();
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * False for both a null list and an empty one, so a course with no lessons is treated as a
     * leaf.
     */
    public boolean hasSubItem() {
        return (live_lessons!=null && live_lessons.size()>0);
    }

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean b) {
        mExpandable = b;
    }

    @Override
    public List<LiveLessonsEntity> getSubItems() {
        if(live_lessons == null){
            live_lessons = new ArrayList<>();
        }
        return live_lessons;
    }
}
