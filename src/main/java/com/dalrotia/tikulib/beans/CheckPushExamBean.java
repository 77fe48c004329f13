/*
 * Plain data holder for an exam entry with an id, a name and an int is_onsell value, each
 * reachable through its public field or through the matching getter and setter.
 */
package com.dalrotia.tikulib.beans;

public class CheckPushExamBean {

    public String exam_id;
    public String exam_name;
    public int is_onsell;

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public int getIs_onsell() {
        return is_onsell;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setIs_onsell(int is_onsell) {
        this.is_onsell = is_onsell;
    }

}
