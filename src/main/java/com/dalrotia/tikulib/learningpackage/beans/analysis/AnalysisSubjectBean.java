/*
 * Serializable record of a three-level hierarchy, each level holding an int id and a name, plus a
 * correct count and a total count. Every field is public and plain, except that getTotal_count
 * never returns less than 1.
 */
package com.dalrotia.tikulib.learningpackage.beans.analysis;

import java.io.Serializable;

public class AnalysisSubjectBean implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable.
     */
    public static final long serialVersionUID = 1704604395388074873L;
    public int first_id;
    public String first_name;
    public int second_id;
    public String second_name;
    public int third_id;
    public String third_name;
    public int correct_count;
    /**
     * Reading this public field directly bypasses the guard in getTotal_count and can give 0 or a
     * negative value.
     */
    public int total_count;

    public int getFirst_id() {
        return first_id;
    }

    public void setFirst_id(int first_id) {
        this.first_id = first_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public int getSecond_id() {
        return second_id;
    }

    public void setSecond_id(int second_id) {
        this.second_id = second_id;
    }

    public String getSecond_name() {
        return second_name;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public int getThird_id() {
        return third_id;
    }

    public void setThird_id(int third_id) {
        this.third_id = third_id;
    }

    public String getThird_name() {
        return third_name;
    }

    public void setThird_name(String third_name) {
        this.third_name = third_name;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public int getTotal_count() {
        // Any stored total of zero or below is reported as 1, which keeps a correct/total division
        // away from a zero divisor. For example, total_count 0 with correct_count 0 gives 0 / 1 =
        // 0 instead of an arithmetic error, and total_count -5 also returns 1.
        if (total_count <= 0) {
            return 1;
        }
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
