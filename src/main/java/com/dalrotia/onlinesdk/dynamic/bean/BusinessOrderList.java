/*
 * Carries one order record as public snake_case fields with matching getters and setters, so a
 * field and its accessor pair always read and write the same value. Numeric fields are boxed
 * Integer, so each can be null. Timestamps are kept as unparsed strings, and three fields are
 * typed Object, so their runtime type is not fixed here.
 */
package com.dalrotia.onlinesdk.dynamic.bean;

public class BusinessOrderList {
    /**
     * Every Integer field here can hold null, and auto-unboxing a null into an int throws
     * NullPointerException. Callers comparing a status with == on an int must null-check first.
     */
    public Integer bc_id;
    public String cid;
    /**
     * Kept as raw text with no parsing or format check here, as are updated_at and in_group_time.
     */
    public String created_at;
    /**
     * Typed Object, like done_before and in_class_time, so any value can be stored. Readers must
     * check the runtime type before casting, or the cast throws ClassCastException.
     */
    public Object deleted_at;
    public Object done_before;
    /**
     * Status codes are plain Integers with no range checks, so any value, including negative ones,
     * is accepted.
     */
    public Integer erp_status;
    /**
     * The boxed Integer id is compared by value only through equals. Using == between two Integer
     * ids compares references, which is reliable only for small cached values.
     */
    public Integer id;
    public Integer in_class;
    public Object in_class_time;
    public String in_group_time;
    public Integer is_complete_student_file;
    /**
     * Stored as given; this class never computes or verifies the hash.
     */
    public String md5;
    public Integer pay_status;
    public Integer return_visit_status;
    public Integer sso_id;
    public Integer student_exam_id;
    public Integer student_status;
    public String system_order;
    public Integer teacher_group_id;
    public Integer type;
    public String updated_at;

    public Integer getBc_id() {
        return bc_id;
    }

    public void setBc_id(Integer bc_id) {
        this.bc_id = bc_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Returns the field as Object; callers decide how to interpret it.
     */
    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Object getDone_before() {
        return done_before;
    }

    public void setDone_before(Object done_before) {
        this.done_before = done_before;
    }

    public Integer getErp_status() {
        return erp_status;
    }

    public void setErp_status(Integer erp_status) {
        this.erp_status = erp_status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIn_class() {
        return in_class;
    }

    public void setIn_class(Integer in_class) {
        this.in_class = in_class;
    }

    public Object getIn_class_time() {
        return in_class_time;
    }

    public void setIn_class_time(Object in_class_time) {
        this.in_class_time = in_class_time;
    }

    public String getIn_group_time() {
        return in_group_time;
    }

    public void setIn_group_time(String in_group_time) {
        this.in_group_time = in_group_time;
    }

    public Integer getIs_complete_student_file() {
        return is_complete_student_file;
    }

    public void setIs_complete_student_file(Integer is_complete_student_file) {
        this.is_complete_student_file = is_complete_student_file;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Integer getPay_status() {
        return pay_status;
    }

    public void setPay_status(Integer pay_status) {
        this.pay_status = pay_status;
    }

    public Integer getReturn_visit_status() {
        return return_visit_status;
    }

    public void setReturn_visit_status(Integer return_visit_status) {
        this.return_visit_status = return_visit_status;
    }

    public Integer getSso_id() {
        return sso_id;
    }

    public void setSso_id(Integer sso_id) {
        this.sso_id = sso_id;
    }

    public Integer getStudent_exam_id() {
        return student_exam_id;
    }

    public void setStudent_exam_id(Integer student_exam_id) {
        this.student_exam_id = student_exam_id;
    }

    public Integer getStudent_status() {
        return student_status;
    }

    public void setStudent_status(Integer student_status) {
        this.student_status = student_status;
    }

    public String getSystem_order() {
        return system_order;
    }

    public void setSystem_order(String system_order) {
        this.system_order = system_order;
    }

    public Integer getTeacher_group_id() {
        return teacher_group_id;
    }

    public void setTeacher_group_id(Integer teacher_group_id) {
        this.teacher_group_id = teacher_group_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
