/*
 * Holds one selected position for a student: exam name, job code, position name, an int status and
 * a user position id, with plain getters and setters.
 */
package com.dalrotia.practice.bean;

public class StudentTestSelectedAreaBean {

    public String exam_name;
    public String job_code;
    public String position_name;
    /**
     * status and user_position_id are ints, so an unset value reads as 0 and can't be told apart
     * from a real 0.
     */
    public int status;
    public int user_position_id;

    public String getExam_name() {
        return exam_name;
    }

    public String getJob_code() {
        return job_code;
    }

    public String getPosition_name() {
        return position_name;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_position_id() {
        return user_position_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setJob_code(String job_code) {
        this.job_code = job_code;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_position_id(int user_position_id) {
        this.user_position_id = user_position_id;
    }
}
