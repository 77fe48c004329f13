/*
 * One named block with a total count and a correct count, both strings. A ratio needs both parsed
 * and a guard for a zero total.
 */
package com.dalrotia.tikulib.beans;

public class MockTrackingBlocksBean {

    public String total_num;
    public String name;
    public String correct_num;

    public String getCorrect_num() {
        return correct_num;
    }

    public String getName() {
        return name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setCorrect_num(String correct_num) {
        this.correct_num = correct_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

}
