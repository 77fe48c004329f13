/*
 * Groups one record's identifiers, namely examine id, examine paper id, user id and record id, all
 * as strings, with a list of per-question entries. Each QuestionsBean has the same fields as
 * SubmitQuestionsBean, except that question_number is an int.
 */
package com.dalrotia.practice.bean.evaluate;

import java.util.List;

public class ZhuGuanTiRecordBean {

    public String examine_id;
    public String examine_paper_id;
    public String user_id;
    public String record_id;
    /**
     * Null until set; getQuestions returns the list as is, so callers must handle null.
     */
    public List<QuestionsBean> questions;

    public String getExamine_id() {
        return examine_id;
    }

    public String getExamine_paper_id() {
        return examine_paper_id;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setExamine_id(String examine_id) {
        this.examine_id = examine_id;
    }

    public void setExamine_paper_id(String examine_paper_id) {
        this.examine_paper_id = examine_paper_id;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Static, so it can be created without an enclosing ZhuGuanTiRecordBean, and entries can be
     * built on their own before being placed in questions.
     */
    public static class QuestionsBean {

        public String question_id;
        /**
         * An int here but a String in SubmitQuestionsBean, so a value such as "03" loses its
         * leading zero when converted to 3.
         */
        public int question_number;
        public int is_signed;
        /**
         * Both scores are Strings, so any sum over the question list needs parsing that handles
         * null.
         */
        public String question_score;
        public String user_score;

        public int getIs_signed() {
            return is_signed;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public int getQuestion_number() {
            return question_number;
        }

        public String getQuestion_score() {
            return question_score;
        }

        public String getUser_score() {
            return user_score;
        }

        public void setIs_signed(int is_signed) {
            this.is_signed = is_signed;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setQuestion_number(int question_number) {
            this.question_number = question_number;
        }

        public void setQuestion_score(String question_score) {
            this.question_score = question_score;
        }

        public void setUser_score(String user_score) {
            this.user_score = user_score;
        }
    }
}
