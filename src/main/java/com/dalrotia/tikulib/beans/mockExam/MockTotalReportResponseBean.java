/*
 * Holds one report's totals: counts as numbers (total_num, num, total, greater_num) and scores as
 * Strings (total_score, score, enabled_score, max, avg). Fields are public and the accessors read
 * or write them with no checks or derived values. Nothing here computes an average or a rank; the
 * bean only carries what is put into it.
 */
package com.dalrotia.tikulib.beans.mockExam;

public class MockTotalReportResponseBean {

    public String total_score;
    public long total_num;
    public int num;
    public int total;
    /**
     * Score-like values are Strings, so callers parse them before comparing, since String order
     * puts "9" after "10".
     */
    public String score;
    public String enabled_score;
    public String max;
    public String avg;
    public long greater_num;

    public String getAvg() {
        return avg;
    }

    public String getEnabled_score() {
        return enabled_score;
    }

    public long getGreater_num() {
        return greater_num;
    }

    public String getMax() {
        return max;
    }

    public int getNum() {
        return num;
    }

    public String getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }

    public long getTotal_num() {
        return total_num;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setEnabled_score(String enabled_score) {
        this.enabled_score = enabled_score;
    }

    public void setGreater_num(long greater_num) {
        this.greater_num = greater_num;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_num(long total_num) {
        this.total_num = total_num;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }
}
