/*
 * Holds a user's live study summary: streak lengths, lesson count and total time, plus a per-day
 * list of CNDaydata records. All counts and times are stored as strings, so arithmetic or sorting
 * on them needs parsing first; compared as text, "10" sorts before "9". Fields are public, and the
 * getters and setters pass values straight through.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.util.List;

/**
 * 直播 学习数据实体类
 */
public class CNStudyData {
    /**
     * Null until set; entries are neither ordered nor deduplicated here.
     */
    public List<CNDaydata> days;

    public String continuous_days, continuous_days_max, learned_lesson_count, total_time, user_id;

    public String getContinuous_days() {
        return continuous_days;
    }

    public String getContinuous_days_max() {
        return continuous_days_max;
    }

    public List<CNDaydata> getDays() {
        return days;
    }

    public String getLearned_lesson_count() {
        return learned_lesson_count;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContinuous_days(String continuous_days) {
        this.continuous_days = continuous_days;
    }

    public void setContinuous_days_max(String continuous_days_max) {
        this.continuous_days_max = continuous_days_max;
    }

    public void setDays(List<CNDaydata> days) {
        this.days = days;
    }

    public void setLearned_lesson_count(String learned_lesson_count) {
        this.learned_lesson_count = learned_lesson_count;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Static nested, so records need no outer CNStudyData; each keeps its own user_id beside the
     * outer one, and the two are never checked against each other.
     */
    public static class CNDaydata{
        /**
         * finalized is a string rather than a boolean, so its meaning depends entirely on the text
         * stored in it.
         */
        public String day_date, day_id, finalized, study_time, user_id;

        public String getDay_date() {
            return day_date;
        }

        public String getDay_id() {
            return day_id;
        }

        public String getFinalized() {
            return finalized;
        }

        public String getStudy_time() {
            return study_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setDay_date(String day_date) {
            this.day_date = day_date;
        }

        public void setDay_id(String day_id) {
            this.day_id = day_id;
        }

        public void setFinalized(String finalized) {
            this.finalized = finalized;
        }

        public void setStudy_time(String study_time) {
            this.study_time = study_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
