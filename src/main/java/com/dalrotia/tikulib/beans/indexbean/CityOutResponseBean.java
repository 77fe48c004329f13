/*
 * Stores six values: a type string, a count, an int flag, an edited exam id and name, and a delete
 * name, each as a public field with a plain getter and setter and no validation.
 */
package com.dalrotia.tikulib.beans.indexbean;

public class CityOutResponseBean {
    public String exam_type;
    public int count;
    /**
     * Defaults to 0 when absent; this class attaches no meaning to any particular value.
     */
    public int if_exist;
    public String edit_exam_id;
    public String edit_exam_name;
    public String delete_name;

    public String getExam_type() {
        return exam_type;
    }

    public int getCount() {
        return count;
    }

    public int getIf_exist() {
        return if_exist;
    }

    public String getEdit_exam_id() {
        return edit_exam_id;
    }

    public String getEdit_exam_name() {
        return edit_exam_name;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIf_exist(int if_exist) {
        this.if_exist = if_exist;
    }

    public void setEdit_exam_id(String edit_exam_id) {
        this.edit_exam_id = edit_exam_id;
    }

    public void setEdit_exam_name(String edit_exam_name) {
        this.edit_exam_name = edit_exam_name;
    }

    public String getDelete_name() {
        return delete_name;
    }

    public void setDelete_name(String delete_name) {
        this.delete_name = delete_name;
    }
}
