/*
 * Gathers top-level values (exam_id, record_id, user_id, channel, behaviour, orgin, orgin_id and
 * is_final) and a questions list. Each question entry carries a question_id, a duration, several
 * int flags, three subject strings and a list of BaseBean answers. The class only stores values.
 * Callers fill it field by field, since only the default constructor exists and no method checks
 * or derives anything. Getters hand back the stored list, so edits to it change this record.
 */
package com.dalrotia.practice.bean.shenlun.exercisebook;

import com.dalrotia.practice.bean.BaseBean;

import java.util.List;

/**
 * 案例书 答题缓存 保存答案实体
 */
public class ZhuGuanEbookPracticeRecord {

    /**
     * behaviour, channel, is_final and orgin are ints with no declared ranges, and any one left
     * unset reads as 0.
     */
    public int behaviour;
    public int channel;
    public String exam_id;
    public int is_final;
    public int orgin;
    /**
     * orgin_id is a String while orgin is an int. The two are set separately, and nothing keeps
     * them consistent.
     */
    public String orgin_id;
    public String record_id;
    public String user_id;
    /**
     * Null until set. A record built with the default constructor has no list to add to, so a
     * caller must call setQuestions first.
     */
    public List<QuestionsBean> questions;

    public int getBehaviour() {
        return behaviour;
    }

    public void setBehaviour(int behaviour) {
        this.behaviour = behaviour;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public int getIs_final() {
        return is_final;
    }

    public void setIs_final(int is_final) {
        this.is_final = is_final;
    }

    public int getOrgin() {
        return orgin;
    }

    public void setOrgin(int orgin) {
        this.orgin = orgin;
    }

    public String getOrgin_id() {
        return orgin_id;
    }

    public void setOrgin_id(String orgin_id) {
        this.orgin_id = orgin_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * Per-question entry. duration is its only long field, so it holds values beyond
     * Integer.MAX_VALUE (2147483647) without overflow, while the other counters are ints.
     */
    public static class QuestionsBean {
        /**
         * 是否允许纠错
         */
        public int allow_correct;
        /**
         *  当前题用时
         */
        public long duration;
        /**
         * 是否华章题
         */
        public int is_hf;
        /**
         * An int flag with no declared range; unset reads as 0.
         */
        public int is_signed;
        /**
         * 当前题号
         */
        public int question_number;
        /**
         * No equals method is declared, so two entries with the same question_id both stay in the
         * list. Nothing here merges duplicates.
         */
        public String question_id;
        /**
         * subject_1, subject_2 and subject_3 are independent Strings. None is required, and any of
         * them may be null.
         */
        public String subject_1;
        public String subject_2;
        public String subject_3;
        /**
         * 题型
         */
        public int type;
        /**
         * 答题类型
         **/
        public int user_answer_type;
        /**
         * Elements are typed as BaseBean. The list is null until set, and getUser_answer returns
         * it uncopied.
         */
        public List<BaseBean> user_answer;

        public int getAllow_correct() {
            return allow_correct;
        }

        public void setAllow_correct(int allow_correct) {
            this.allow_correct = allow_correct;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getIs_hf() {
            return is_hf;
        }

        public void setIs_hf(int is_hf) {
            this.is_hf = is_hf;
        }

        public int getIs_signed() {
            return is_signed;
        }

        public void setIs_signed(int is_signed) {
            this.is_signed = is_signed;
        }

        public int getQuestion_number() {
            return question_number;
        }

        public void setQuestion_number(int question_number) {
            this.question_number = question_number;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getSubject_1() {
            return subject_1;
        }

        public void setSubject_1(String subject_1) {
            this.subject_1 = subject_1;
        }

        public String getSubject_2() {
            return subject_2;
        }

        public void setSubject_2(String subject_2) {
            this.subject_2 = subject_2;
        }

        public String getSubject_3() {
            return subject_3;
        }

        public void setSubject_3(String subject_3) {
            this.subject_3 = subject_3;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUser_answer_type() {
            return user_answer_type;
        }

        public void setUser_answer_type(int user_answer_type) {
            this.user_answer_type = user_answer_type;
        }

        public List<BaseBean> getUser_answer() {
            return user_answer;
        }

        public void setUser_answer(List<BaseBean> user_answer) {
            this.user_answer = user_answer;
        }
    }
}
