/*
 * Carries one department's name, numeric id, office code and pinyin text. The fields are public
 * and also have getters and setters, so both routes read and write the same value.
 */
package com.dalrotia.practice.bean.evaluate;

public class DepartmentBean {

    public String department_name;
    /**
     * id and office_code are ints, so if nothing sets them they read as 0.
     */
    public int id;
    public int office_code;
    public String pinyin;

    public String getDepartment_name() {
        return department_name;
    }

    public int getId() {
        return id;
    }

    public int getOffice_code() {
        return office_code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOffice_code(int office_code) {
        this.office_code = office_code;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
