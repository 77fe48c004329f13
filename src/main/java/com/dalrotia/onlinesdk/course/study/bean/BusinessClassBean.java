/*
 * Holds one business class record as public fields with getters and setters, and implements
 * Serializable so the whole object can be passed or stored at once. Most accessors only read or
 * write their own field. getImTeacherName is the one member that derives a value, choosing a
 * display name from the two teacher fields. Ids and status are boxed Integer so they can stay
 * null, while show is a primitive int.
 */
package com.dalrotia.onlinesdk.course.study.bean;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.course.bean.Srv;

import java.io.Serializable;
import java.util.List;

public class BusinessClassBean implements Serializable {
    public Integer business_id;
    public String name;
    public String teacher_name;
    public String teacher_phone;
    public String start_time;
    public String system_order_num;
    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    public int show;
    /**
     * A list of lists of Srv entries; the getter and setter pass the same list reference, so
     * changes made through either one are seen by the bean.
     */
    public List<List<Srv>> srv;
    /**
     * Boxed, so getBusiness_status can return null, and unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer business_status;
    public String business_name;
    public String job_num;
    public String im_user_id;
    public String im_group_id;


    public Integer getBusiness_id() {
        return business_id;
    }

    public String getName() {
        return name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_phone() {
        return teacher_phone;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getSystem_order_num() {
        return system_order_num;
    }

    public int getShow() {
        return show;
    }

    public List<List<Srv>> getSrv() {
        return srv;
    }

    public void setBusiness_id(Integer business_id) {
        this.business_id = business_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTeacher_phone(String teacher_phone) {
        this.teacher_phone = teacher_phone;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setSystem_order_num(String system_order_num) {
        this.system_order_num = system_order_num;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setSrv(List<List<Srv>> srv) {
        this.srv = srv;
    }


    public Integer getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(Integer business_status) {
        this.business_status = business_status;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    // Name shown in IM: the teacher's name, else the teacher's phone, else empty.
    public String getImTeacherName() {
        // TextUtils.isEmpty counts both null and "" as empty, so a teacher_name of "" falls
        // through to the phone. For example, name null and phone "x" gives "x". The result is
        // never null.
        if (!TextUtils.isEmpty(teacher_name)) {
            return teacher_name;
        } else if (!TextUtils.isEmpty(teacher_phone)) {
            return teacher_phone;
        } else {
            return "";
        }
    }

    public String getIm_user_id() {
        return im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }
}
