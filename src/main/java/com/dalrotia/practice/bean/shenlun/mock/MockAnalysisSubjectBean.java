/*
 * Mutable, serializable bean holding three levels of id and name pairs, each at first, second and
 * third depth, with a correct count, a total count and a stats string. Its getters and setters
 * only read and write the public fields, so callers can use either route.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import java.io.Serializable;

public class MockAnalysisSubjectBean implements Serializable {

    /**
     * The ints default to 0 and the Strings to null until set, so a 0 id cannot be told apart from
     * an id that was never filled in.
     */
    public int first_id;
    /**
     * correct_count and total_count are kept independently, and nothing here checks that
     * correct_count stays at or below total_count.
     */
    public int correct_count;
    public String second_name;
    public int third_id;
    public int second_id;
    /**
     * stats is free text; this class never derives it from the counts.
     */
    public String stats;
    public int total_count;
    public String first_name;
    public String third_name;

    public int getFirst_id() {
        return first_id;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public String getSecond_name() {
        return second_name;
    }

    public int getThird_id() {
        return third_id;
    }

    public int getSecond_id() {
        return second_id;
    }

    public String getStats() {
        return stats;
    }

    public int getTotal_count() {
        return total_count;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getThird_name() {
        return third_name;
    }

    public void setFirst_id(int first_id) {
        this.first_id = first_id;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public void setThird_id(int third_id) {
        this.third_id = third_id;
    }

    public void setSecond_id(int second_id) {
        this.second_id = second_id;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setThird_name(String third_name) {
        this.third_name = third_name;
    }
}
