/*
 * Holds one business record for a course: names, area, status and id codes, a time window, teacher
 * contact, labels, live-lesson data and order details. Each field is public and also has getters
 * and setters, so callers and serializers can reach the data either way, and a getter result can
 * differ from the raw field. The two time getters turn the stored long values into formatted text
 * through DateTimeUtils. Several values are served by two accessors over one field.
 */
package com.dalrotia.onlinesdk.course.bean;

import com.dalrotia.onlinesdk.old.bean.Lesson;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DateTimeUtils;

public class F2FBusinessBean implements Serializable {
    public String name;
    public String course_name;
    public String area;
    public int business_status;
    public int business_id;
    /**
     * Raw values as set. No getter returns them unchanged, because getStart_time and getEnd_time
     * return formatted strings instead, and both treat zero as absent.
     */
    public long start_time;
    public long end_time;
    /**
     * Read and written through getLables and setLables, whose spelling differs from the field
     * name.
     */
    public ArrayList<String> labels;
    public boolean is_current;
    public String start_days;
    public int feedback;
    public String teacher_name;
    public String teacher_phone;
    public int has_bc;
    public int in_class;
    public String live_reminding;
    /**
     * Only a getter is declared, so this value can be set only by writing the public field
     * directly.
     */
    public String exam_type;
    public int bc_type;
    public String uniq_key;
    public String im_user_id;
    /**
     * Like live_reminding, this has a getter but no setter, so it is filled only through direct
     * field access.
     */
    public Lesson live_info;
    public String system_order;
    public ArrayList<ShopOrderInfo> system_info;


    public ArrayList<ShopOrderInfo> getSystem_info() {
        return system_info;
    }

    public void setSystem_info(ArrayList<ShopOrderInfo> system_info) {
        this.system_info = system_info;
    }

    public String getSystem_order() {
        return system_order;
    }

    public void setSystem_order(String system_order) {
        this.system_order = system_order;
    }

    public Lesson getLive_info() {
        return live_info;
    }

    public boolean isIs_current() {
        return is_current;
    }

    public void setIs_current(boolean is_current) {
        this.is_current = is_current;
    }

    public int getBc_type() {
        return bc_type;
    }

    public void setBc_type(int bc_type) {
        this.bc_type = bc_type;
    }

    public String getIm_user_id() {
        return im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    public String getTeacher_phone() {
        return teacher_phone;
    }

    public void setTeacher_phone(String teacher_phone) {
        this.teacher_phone = teacher_phone;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getLive_reminding() {
        return live_reminding;
    }

    public int getIn_class() {
        return in_class;
    }

    public void setIn_class(int in_class) {
        this.in_class = in_class;
    }

    public ArrayList<String> getLables() {
        return labels;
    }

    public void setLables(ArrayList<String> labels) {
        this.labels = labels;
    }

    public String getUniq_key() {
        return uniq_key;
    }

    public void setUniq_key(String uniq_key) {
        this.uniq_key = uniq_key;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getHas_bc() {
        return has_bc;
    }

    public void setHas_bc(int has_bc) {
        this.has_bc = has_bc;
    }

    public int getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    /**
     * getBusiness_id and getId both return business_id, and setId is the only setter for it.
     */
    public int getBusiness_id() {
        return business_id;
    }

    /**
     * Alias of getBusiness_id. setId below writes the same field, so the two names always agree.
     */
    public int getId() {
        return business_id;
    }

    public void setId(int business_id) {
        this.business_id = business_id;
    }


    /**
     * Returns an empty string for 0. Any other value, including a negative one, goes through
     * DateTimeUtils.formatDateDot, so callers get display text rather than the stored number.
     */
    public String getStart_time() {
        if (start_time == 0)
            return "";
        return DateTimeUtils.formatDateDot(start_time);
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    /**
     * Same rule as getStart_time, applied to end_time: 0 gives an empty string and any other value
     * is formatted.
     */
    public String getEnd_time() {
        if (end_time == 0)
            return "";
        return DateTimeUtils.formatDateDot(end_time);
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getStart_days() {
        return start_days;
    }

    public void setStart_days(String start_days) {
        this.start_days = start_days;
    }

    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    /**
     * Returns the same name field as getName, so there is no separate UI value to keep in step.
     */
    public String getUiName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
