/*
 * Describes a position record: string ids, a name, pinyin, a job code, an int office code and
 * creation time, and numeric links to an examine, a user and a department. It can also hold a
 * nested DepartmentBean and a nested PositionBean. Every accessor only reads or writes its field.
 */
package com.dalrotia.practice.bean.evaluate;

public class PositionBean {

    /**
     * id and position_id are Strings, while examine_id, user_id and department_id are ints, so
     * comparing ids across these kinds needs conversion.
     */
    public String id;
    public String pinyin;
    public String position_id;
    public String position_name;
    /**
     * Stored as an int, so it cannot hold any value above Integer.MAX_VALUE.
     */
    public int create_time;
    public String job_code;
    public int office_code;
    public int examine_id;
    public int user_id;
    public int department_id;
    /**
     * This field has the same type as its owner, so positions can nest; code that walks the chain
     * stops where position is null.
     */
    public PositionBean position;
    /**
     * department and department_id are set separately, and nothing here keeps them consistent.
     */
    public DepartmentBean department;

    public int getCreate_time() {
        return create_time;
    }

    public DepartmentBean getDepartment() {
        return department;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public int getExamine_id() {
        return examine_id;
    }

    public String getId() {
        return id;
    }

    public String getJob_code() {
        return job_code;
    }

    public int getOffice_code() {
        return office_code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public PositionBean getPosition() {
        return position;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDepartment(DepartmentBean department) {
        this.department = department;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setExamine_id(int examine_id) {
        this.examine_id = examine_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJob_code(String job_code) {
        this.job_code = job_code;
    }

    public void setOffice_code(int office_code) {
        this.office_code = office_code;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
