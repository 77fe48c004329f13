/*
 * Holds one recently studied practice book and turns it into the argument objects of the practice
 * package: getDoBookArgument for the book itself and getReportArgument for its score report. Most
 * accessors pass fields through unchanged. getPractice_cover_color, hasLevel and isStudentFree
 * apply small rules to the raw ints.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import java.util.List;

public class RecentStudyBean {
    public String app_practice_name;
    /**
     * Negative values are mapped to 1 only when read through getPractice_cover_color, not when
     * set.
     */
    public int practice_cover_color;
    public String title;
    public String tiny_title;
    public String brief_desc;
    public String practice_id;
    public List<String> subject_name;
    public int total_count;
    public int has_detail;
    public int student_free;
    public int is_done;
    public int is_level_practice;
    public String practice_difficulty_correct;
    public int done_count;
    public int correct_count;
    public String record_id;
    public int practice_pattern;

    public String getApp_practice_name() {
        return app_practice_name;
    }

    public void setApp_practice_name(String app_practice_name) {
        this.app_practice_name = app_practice_name;
    }

    public String getBrief_desc() {
        return brief_desc;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public int getDone_count() {
        return done_count;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
    }

    public int getHas_detail() {
        return has_detail;
    }

    public void setHas_detail(int has_detail) {
        this.has_detail = has_detail;
    }

    public int getIs_done() {
        return is_done;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public int getIs_level_practice() {
        return is_level_practice;
    }

    public void setIs_level_practice(int is_level_practice) {
        this.is_level_practice = is_level_practice;
    }

    /**
     * Replaces any negative value with 1 and stores it, so this getter also changes the field. A
     * stored -3 becomes 1, while 0 and positive values come back unchanged.
     */
    public int getPractice_cover_color() {
        if (practice_cover_color < 0) {
            practice_cover_color = 1;
        }
        return practice_cover_color;
    }

    public void setPractice_cover_color(int practice_cover_color) {
        this.practice_cover_color = practice_cover_color;
    }

    public String getPractice_difficulty_correct() {
        return practice_difficulty_correct;
    }

    public void setPractice_difficulty_correct(String practice_difficulty_correct) {
        this.practice_difficulty_correct = practice_difficulty_correct;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public int getPractice_pattern() {
        return practice_pattern;
    }

    public void setPractice_pattern(int practice_pattern) {
        this.practice_pattern = practice_pattern;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    /**
     * No getter pairs with this setter; isStudentFree reads the field instead.
     */
    public void setStudent_free(int student_free) {
        this.student_free = student_free;
    }

    public List<String> getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(List<String> subject_name) {
        this.subject_name = subject_name;
    }

    public String getTiny_title() {
        return tiny_title;
    }

    public void setTiny_title(String tiny_title) {
        this.tiny_title = tiny_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * True only for exactly 1, so 0, 2 or any other value gives false. isStudentFree below applies
     * the same test to student_free.
     */
    public boolean hasLevel() {
        return is_level_practice == 1;
    }

    public boolean isStudentFree() {
        return student_free == 1;
    }


    /**
     * Builds a new argument on each call, copying the practice id and record id. It sets the
     * category id to 0, every category level and name to an empty string, and the node id to "0".
     */
    public com.dalrotia.practice.bean.DoBookArgument getDoBookArgument() {
        com.dalrotia.practice.bean.DoBookArgument doBookArgument = new com.dalrotia.practice.bean.DoBookArgument();
        doBookArgument.setPractice_id(getPractice_id());
        doBookArgument.setBookCateId(0);
        doBookArgument.setBookCateLevel("");
        doBookArgument.setBookCate1Name("");
        doBookArgument.setBookCate2Name("");
        doBookArgument.setBookCate3Name("");
        // Concatenating with "" turns a null record id into the text "null" instead of passing
        // null.
        doBookArgument.setRecordId(getRecord_id() + "");
        doBookArgument.setNodeId(String.valueOf(0));
        return doBookArgument;
    }

    /**
     * Returns a new report argument for this record at stage 1 with no question ids.
     * String.valueOf likewise gives "null" when record_id is null.
     */
    public com.dalrotia.practice.bean.BookScoreReportArgument getReportArgument() {
        com.dalrotia.practice.bean.BookScoreReportArgument reportArgument = new com.dalrotia.practice.bean.BookScoreReportArgument();
        reportArgument.setRecordId(String.valueOf(record_id));
        reportArgument.setQuestionIds(null);
        reportArgument.setStage(1);
        return reportArgument;
    }
}
