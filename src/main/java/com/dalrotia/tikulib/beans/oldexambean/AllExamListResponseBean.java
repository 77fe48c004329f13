/*
 * Holds one entry of the full past-exam list: a string exam id and name, an int num and an int
 * tab_id. Each has a public field and a plain getter and setter, and the class is Serializable, so
 * it can be put in a Bundle or Intent.
 */
package com.dalrotia.tikulib.beans.oldexambean;

import java.io.Serializable;

/**
 * 全部真题考试列表项
 */
public class AllExamListResponseBean implements Serializable {

    public String exam_id;
    public String name;
    public int num;
    public int tab_id;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTab_id() {
        return tab_id;
    }

    public void setTab_id(int tab_id) {
        this.tab_id = tab_id;
    }
}
