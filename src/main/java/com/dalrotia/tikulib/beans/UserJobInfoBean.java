/*
 * Carries a user's job details: avatar and nickname, the department, office and position each as
 * an id plus a name, an exam name, a job code and a status. Every field is public, and each getter
 * and setter only reads or writes it, with no validation.
 */
package com.dalrotia.tikulib.beans;

/**
 * 用户的职位信息
 */
public class UserJobInfoBean {
    public String avatar;
    /**
     * The int ids and status default to 0 when never set, while the String fields default to null,
     * so an unset id cannot be told apart from an id of 0.
     */
    public int department_id;
    public String department_name;
    public String exam_name;
    public String job_code;
    public String nickname;
    public int office_id;
    public String office_name;
    public int position_id;
    public String position_name;
    /**
     * Kept as a raw int; this class defines no meaning for its values.
     */
    public int status;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getJob_code() {
        return job_code;
    }

    public void setJob_code(String job_code) {
        this.job_code = job_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOffice_id() {
        return office_id;
    }

    public void setOffice_id(int office_id) {
        this.office_id = office_id;
    }

    public String getOffice_name() {
        return office_name;
    }

    public void setOffice_name(String office_name) {
        this.office_name = office_name;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
