/*
 * Holds one position record: department, office and position names, a job code, initials, an
 * import date and an integer id, each in a public field that also has a plain getter and setter.
 * Nothing is checked, so any string field may be null or empty and id starts at 0 until set.
 */
package com.dalrotia.practice.bean;

/**
 * 职位信息
 */
public class OfficeListBean {

    public String department_name;
    public int id;
    public String import_date;
    public String initials;
    public String job_code;
    public String office_name;
    public String position_name;

    public String getDepartment_name() {
        return department_name;
    }

    public int getId() {
        return id;
    }

    public String getImport_date() {
        return import_date;
    }

    public String getInitials() {
        return initials;
    }

    public String getJob_code() {
        return job_code;
    }

    public String getOffice_name() {
        return office_name;
    }



    public String getPosition_name() {
        return position_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImport_date(String import_date) {
        this.import_date = import_date;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setJob_code(String job_code) {
        this.job_code = job_code;
    }

    public void setOffice_name(String office_name) {
        this.office_name = office_name;
    }


    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    @Override
    public String toString() {
        // The text shows only id, import_date, initials and office_name, with the string values
        // wrapped in single quotes; a null string prints as null, for example initials='null'.
        return "OfficeListBean{" +
                "id=" + id +
                ", import_date='" + import_date + '\'' +
                ", initials='" + initials + '\'' +
                ", office_name='" + office_name + '\'' +
                '}';
    }
}
