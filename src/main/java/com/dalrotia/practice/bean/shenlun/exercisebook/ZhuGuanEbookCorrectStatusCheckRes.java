/*
 * Carries a list of per-question entries, each with a question_id and two int flags, allow_correct
 * and is_correct_done. They are exposed as public fields and plain accessors, with no checks.
 */
package com.dalrotia.practice.bean.shenlun.exercisebook;

import java.util.List;

public class ZhuGuanEbookCorrectStatusCheckRes {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Both flags are ints, so an absent value reads as 0. No method here limits them to 0 or
         * 1.
         */
        public int allow_correct;
        public int is_correct_done;
        public String question_id;

        public int getAllow_correct() {
            return allow_correct;
        }

        public void setAllow_correct(int allow_correct) {
            this.allow_correct = allow_correct;
        }

        public int getIs_correct_done() {
            return is_correct_done;
        }

        public void setIs_correct_done(int is_correct_done) {
            this.is_correct_done = is_correct_done;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }
    }

}
