/*
 * Holds full and predicted scores as strings, a defeat_rate, and a TrendBean with two string
 * arrays, date and predict_score.
 */
package com.dalrotia.tikulib.beans.datareport;

public class PredictScoreRes {

    public String full_score;

    public String predict_score;

    /**
     * Boxed Float, so it is null when unset; unboxing it into a float would then throw
     * NullPointerException.
     */
    public Float defeat_rate;

    public TrendBean trend;

    public String getFull_score() {
        return full_score;
    }

    public void setFull_score(String full_score) {
        this.full_score = full_score;
    }

    public String getPredict_score() {
        return predict_score;
    }

    public void setPredict_score(String predict_score) {
        this.predict_score = predict_score;
    }

    public Float getDefeat_rate() {
        return defeat_rate;
    }

    public void setDefeat_rate(Float defeat_rate) {
        this.defeat_rate = defeat_rate;
    }

    public TrendBean getTrend() {
        return trend;
    }

    public void setTrend(TrendBean trend) {
        this.trend = trend;
    }

    public static class TrendBean {
        /**
         * The two arrays are separate. Code that reads them by index must check both lengths,
         * since nothing here keeps them equal.
         */
        public String[] date;
        public String[] predict_score;

        public String[] getDate() {
            return date;
        }

        public void setDate(String[] date) {
            this.date = date;
        }

        public String[] getPredict_score() {
            return predict_score;
        }

        public void setPredict_score(String[] predict_score) {
            this.predict_score = predict_score;
        }
    }
}
