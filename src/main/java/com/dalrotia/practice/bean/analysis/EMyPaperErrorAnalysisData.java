/*
 * Serializable bean with the right-or-wrong statistics for one subject node: correct and total
 * question counts, plus the id and name of each of the three subject levels. Every getter returns
 * its field as stored, except the total-count getter, which never returns less than 1.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

/**
 * 名称：综合对错分析
 */

public class EMyPaperErrorAnalysisData implements Serializable {

    public int correct_count;    //正确题数
    public int first_id;          //一级科目id
    public String first_name;    //一级科目名称
    public int second_id;         //二级科目id
    public String second_name;   //二级科目名称
    public int third_id;          //三级科目id
    public String third_name;    //三级科目名称
    public int total_count;      //题目总数

    public int getCorrect_count() {
        return correct_count;
    }

    public int getFirst_id() {
        return first_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public int getSecond_id() {
        return second_id;
    }

    public String getSecond_name() {
        return second_name;
    }

    public int getThird_id() {
        return third_id;
    }

    public String getThird_name() {
        return third_name;
    }

    public int getTotal_count() {
        // A stored total of 0 or less is reported as 1, so a ratio such as correct_count /
        // getTotal_count() never divides by zero. Example: total 0 and correct 0 gives 0 / 1 = 0,
        // and total -3 also reads as 1. The raw value is still in the public field.
        return total_count <= 0 ? 1 : total_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public void setFirst_id(int first_id) {
        this.first_id = first_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setSecond_id(int second_id) {
        this.second_id = second_id;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public void setThird_id(int third_id) {
        this.third_id = third_id;
    }

    public void setThird_name(String third_name) {
        this.third_name = third_name;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
