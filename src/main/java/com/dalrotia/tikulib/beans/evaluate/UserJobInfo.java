/*
 * Serializable record of the position a user applied for. It pairs a department and a position
 * each with an id and a name, and adds an office name and a job code, all as strings.
 */
package com.dalrotia.tikulib.beans.evaluate;

import java.io.Serializable;

/**
 * 用户报考职位
 */
public class UserJobInfo implements Serializable {

    public String office_name;
    /**
     * Ids are strings, so codes with leading zeros or letters are kept exactly as received.
     */
    public String department_id;
    public String department_name;
    public String position_id;
    public String position_name;
    /**
     * Job code is stored apart from position_id, and the two are not linked here.
     */
    public String job_code;

    public String getOffice_name() {
        return office_name;
    }

    public void setOffice_name(String office_name) {
        this.office_name = office_name;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getJob_code() {
        return job_code;
    }

    public void setJob_code(String job_code) {
        this.job_code = job_code;
    }
}
