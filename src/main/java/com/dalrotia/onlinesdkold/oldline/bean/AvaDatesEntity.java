/*
 * Describes one bookable time slot (a date and a period) for a lesson, with its booking, progress
 * and cost flags and the user it belongs to. It is the leaf of a three-level tree: a
 * LiveCourseEntity holds LiveLessonsEntity items in live_lessons, and each lesson holds these
 * slots in ava_dates. The class serves as a multi-item adapter row through getItemType, and it is
 * Serializable so it can be passed whole. compareTo groups slots by lesson name, then by date,
 * then by period with the highest period first.
 */
package com.dalrotia.onlinesdkold.oldline.bean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Description 预约课程节点
 */

public class AvaDatesEntity implements Serializable, Comparable<AvaDatesEntity>,MultiItemEntity {
    /**
     * The value is fixed, so serialized slots stay readable as long as the field layout stays
     * compatible; changing it makes earlier serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 6L;
    public String platform_id;//研发机构号
    public String user_id;   //用户id
    public String course_id;
    public String course_name;
    public String is_booked;
    public String repeatable;
    /**
     * Nested list of the same type; nothing in this class reads or fills it apart from its getter
     * and setter.
     */
    public List<AvaDatesEntity> avaList;
    public String total_segments;
    public String actural_cost;

    public String in_progress;
    public String date_id;
    /**
     * Plain int, so a slot built with the no-argument constructor has period 0 rather than null.
     */
    public int period;
    public String lesson_id;
    public String date;
    public String is_finished;//课程状态
    public String lesson_name;
    public int is_appointment;
    public String user_name;//用户姓名
    public String user_phone;//用户手机号

    /**
     * Sets thirteen of the nineteen fields; platform_id, course_name, avaList, total_segments,
     * user_name and user_phone stay null until their setters run.
     */
    public AvaDatesEntity(String course_id, String actural_cost, String in_progress, String date_id, int period, String lesson_id, String date, String is_finished, String lesson_name, String is_booked, String repeatable, int is_appointment, String user_id) {
        this.course_id = course_id;
        this.actural_cost = actural_cost;
        this.in_progress = in_progress;
        this.date_id = date_id;
        this.period = period;
        this.lesson_id = lesson_id;
        this.date = date;
        this.is_finished = is_finished;
        this.lesson_name = lesson_name;
        this.is_booked = is_booked;
        this.repeatable = repeatable;
        this.is_appointment = is_appointment;
        this.user_id = user_id;
    }

    public String getActural_cost() {
        return actural_cost;
    }

    public List<AvaDatesEntity> getAvaList() {
        return avaList;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getDate() {
        return date;
    }

    public String getDate_id() {
        return date_id;
    }

    public String getIn_progress() {
        return in_progress;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public String getIs_booked() {
        return is_booked;
    }

    public String getIs_finished() {
        return is_finished;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public int getPeriod() {
        return period;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public String getRepeatable() {
        return repeatable;
    }

    public String getTotal_segments() {
        return total_segments;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setActural_cost(String actural_cost) {
        this.actural_cost = actural_cost;
    }

    public void setAvaList(List<AvaDatesEntity> avaList) {
        this.avaList = avaList;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_id(String date_id) {
        this.date_id = date_id;
    }

    public void setIn_progress(String in_progress) {
        this.in_progress = in_progress;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public void setIs_booked(String is_booked) {
        this.is_booked = is_booked;
    }

    public void setIs_finished(String is_finished) {
        this.is_finished = is_finished;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setRepeatable(String repeatable) {
        this.repeatable = repeatable;
    }

    public void setTotal_segments(String total_segments) {
        this.total_segments = total_segments;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    @Override
    public int compareTo(@NonNull AvaDatesEntity o) {
        if (lesson_name.equals(o.lesson_name)) {
            if (date.equals(o.date)) {
                // Reverse order by period: if this period is 1 and o.period is 3, it returns 3 - 1
                // = 2, so this slot sorts after o and higher periods come first.
                return o.period - period;
            } else{
                // Dates are compared as strings, so ordering follows characters rather than
                // numeric value: "10" sorts before "9" because '1' is less than '9'.
                return date.compareTo(o.date);
            }
        }else{
            return lesson_name.compareTo(o.getLesson_name());
        }
    }

    /**
     * Leaves every String and list null and both ints 0; set lesson_name and date before sorting
     * such an instance.
     */
    public AvaDatesEntity() {

    }

    @Override
    public int getItemType() {
        return 2;
    }

}
