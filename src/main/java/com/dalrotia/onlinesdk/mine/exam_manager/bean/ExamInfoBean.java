/*
 * Holds one registration's exam progress: times, scores, ranks, score gaps to first place, and
 * pass or selection outcomes for both the written and the interview stage, plus whether the
 * candidate was employed. Every value is a String, so a reader must parse scores and ranks and
 * interpret the flag texts itself. An instance appears as the exam_info part of both
 * ExamInfoDetailBean and SubmitExamInfoBean. The fields are public and also have plain accessors,
 * so reads and writes through either path reach the same field.
 */
package com.dalrotia.onlinesdk.mine.exam_manager.bean;

/**
 * description : 报考信息
 */
public class ExamInfoBean {
    /**
     * The interview fields come first, then is_employ, then the written-stage fields. The written
     * group has no end-time field to match interview_end_time.
     */
    public String interview_end_time;                       //面试结束时间
    public String interview_first_score_gap;                //面试与第一名的分差
    /**
     * The flag fields stay text, so an unset flag is null, not false, and callers must null-check
     * before comparing.
     */
    public String interview_is_in;                          //选择--是否入围（成功）
    public String interview_rank;                           //面试排名
    public String interview_results;                        //面试成绩
    public String interview_success;                        //面试是否通过
    public String interview_time;                           //面试时间
    public String is_employ;                                //是否被录用
    public String written_first_score_gap;                  //个人与第一名的分差
    public String written_rank;                             //个人排名
    public String written_results;                          //笔试成绩
    public String written_success;                          //笔试是否通过
    public String written_time;                             //笔试时间

    /**
     * The accessors keep the underscored field names unchanged and only return or store the field.
     */
    public String getInterview_end_time() {
        return interview_end_time;
    }

    public String getInterview_first_score_gap() {
        return interview_first_score_gap;
    }

    public String getInterview_is_in() {
        return interview_is_in;
    }

    public String getInterview_rank() {
        return interview_rank;
    }

    public String getInterview_results() {
        return interview_results;
    }

    public String getInterview_success() {
        return interview_success;
    }

    public String getInterview_time() {
        return interview_time;
    }

    public String getIs_employ() {
        return is_employ;
    }

    public String getWritten_first_score_gap() {
        return written_first_score_gap;
    }

    public String getWritten_rank() {
        return written_rank;
    }

    public String getWritten_results() {
        return written_results;
    }

    public String getWritten_success() {
        return written_success;
    }

    public String getWritten_time() {
        return written_time;
    }

    /**
     * The setters do no checking: null, empty or non-numeric text is stored exactly as given,
     * including in the score and rank fields.
     */
    public void setInterview_end_time(String interview_end_time) {
        this.interview_end_time = interview_end_time;
    }

    public void setInterview_first_score_gap(String interview_first_score_gap) {
        this.interview_first_score_gap = interview_first_score_gap;
    }

    public void setInterview_is_in(String interview_is_in) {
        this.interview_is_in = interview_is_in;
    }

    public void setInterview_rank(String interview_rank) {
        this.interview_rank = interview_rank;
    }

    public void setInterview_results(String interview_results) {
        this.interview_results = interview_results;
    }

    public void setInterview_success(String interview_success) {
        this.interview_success = interview_success;
    }

    public void setInterview_time(String interview_time) {
        this.interview_time = interview_time;
    }

    public void setIs_employ(String is_employ) {
        this.is_employ = is_employ;
    }

    public void setWritten_first_score_gap(String written_first_score_gap) {
        this.written_first_score_gap = written_first_score_gap;
    }

    public void setWritten_rank(String written_rank) {
        this.written_rank = written_rank;
    }

    public void setWritten_results(String written_results) {
        this.written_results = written_results;
    }

    public void setWritten_success(String written_success) {
        this.written_success = written_success;
    }

    public void setWritten_time(String written_time) {
        this.written_time = written_time;
    }
}
