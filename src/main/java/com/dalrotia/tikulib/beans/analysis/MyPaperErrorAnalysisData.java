/*
 * Correct and total answer counts for a category path of three levels, each with an id and a name.
 * getTotal_count is the only accessor with logic: it clamps the count so that ratios never divide
 * by zero.
 */
package com.dalrotia.tikulib.beans.analysis;

import java.io.Serializable;

public class MyPaperErrorAnalysisData implements Serializable {

    /**
     * correct_count is not capped at total_count, so a stored total of 0 with 2 correct gives a
     * ratio of 2/1 = 2 through the getters.
     */
    public int correct_count;
    public int first_id;
    public String first_name;
    public int second_id;
    public String second_name;
    public int third_id;
    public String third_name;
    public int total_count;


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

    // Never less than 1, so callers can divide by it
    public int getTotal_count() {
        // For example, a stored 0 or -3 both read back as 1. The field keeps the stored value, so
        // code that reads total_count directly still sees 0 or -3.
        if (total_count <= 0) {
            return 1;
        }
        return total_count;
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
