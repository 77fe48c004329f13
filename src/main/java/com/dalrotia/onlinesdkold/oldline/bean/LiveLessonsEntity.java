/*
 * Describes one lesson of a live course as the middle level (level 1) of an expandable tree. Its
 * children are the AvaDatesEntity slots in ava_dates, and it sits under a LiveCourseEntity's
 * live_lessons. Expansion state and lazy child creation work as they do on the course level.
 * compareTo sorts lessons by their numeric lesson_id.
 */
package com.dalrotia.onlinesdkold.oldline.bean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveLessonsEntity implements MultiItemEntity,Serializable,Comparable<LiveLessonsEntity>, IExpandable<AvaDatesEntity> {

    public static final long serialVersionUID = -6198295931046798017L;
    public String course_id;//课程id
    public String lesson_id;
    public int cost_segments;
    public String lesson_name;
    public String repeatable;
    public String user_id;   //用户id

    /**
     * Child slots shown when the lesson row is expanded; null until set or until getSubItems
     * creates an empty list.
     */
    public List<AvaDatesEntity> ava_dates;

    public boolean mExpandable;

    public LiveLessonsEntity() {

    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public List<AvaDatesEntity> getAva_dates() {
        return ava_dates;
    }

    public void setAva_dates(List<AvaDatesEntity> ava_dates) {
        this.ava_dates = ava_dates;
    }

    /**
     * Lets the caller choose the initial expanded state; ava_dates is left null.
     */
    public LiveLessonsEntity(String course_id, String lesson_id, int cost_segments, String lesson_name, String repeatable, String user_id, boolean mExpandable) {
        this.course_id = course_id;
        this.lesson_id = lesson_id;
        this.cost_segments = cost_segments;
        this.lesson_name = lesson_name;
        this.repeatable = repeatable;
        this.user_id = user_id;
        this.mExpandable = mExpandable;
    }

    public int getCost_segments() {
        return cost_segments;
    }

    public void setCost_segments(int cost_segments) {
        this.cost_segments = cost_segments;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public String getRepeatable() {
        return repeatable;
    }

    public void setRepeatable(String repeatable) {
        this.repeatable = repeatable;
    }

    @Override
    public int compareTo(@NonNull LiveLessonsEntity o) {
        return Integer.valueOf(this.getLesson_id()).intValue() - Integer.valueOf(o.getLesson_id()).intValue();
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * Null and empty lists both count as having no slots.
     */
    public boolean hasSubItem() {
        return (ava_dates!=null && ava_dates.size()>0);
    }

    @Override
    public void setExpanded(boolean b) {
        mExpandable = b;
    }

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public List<AvaDatesEntity> getSubItems() {
        if(ava_dates == null){
            ava_dates = new ArrayList<>();
        }
        return ava_dates;
    }
}
