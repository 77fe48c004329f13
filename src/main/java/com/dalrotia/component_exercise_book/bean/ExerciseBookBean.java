/*
 * Holds one practice book entry with its title, counters, cover color, difficulty string and
 * record id, and turns it into the argument objects that other code takes. getDoBookArgument
 * builds a DoBookArgument with blank category data, and getReportArgument builds a
 * BookScoreReportArgument for the record id. Several getters normalize values on read: hasLevel
 * and isStudentFree compare an int flag to 1, the cover color is clamped at 0, and the difficulty
 * string is blanked when it reads as zero.
 */
package com.dalrotia.component_exercise_book.bean;

import android.text.TextUtils;

import com.dalrotia.component_exercise_book.bean.catalog.BookScoreReportArgument;

import java.util.List;

public class ExerciseBookBean {
    public String practice_id;
    public String title;
    public String tiny_title;
    /**
     * Read only through isStudentFree, which treats exactly 1 as true; there is no int getter.
     */
    public int student_free;
    public int correct_count;//  答对
    public int done_count;//  做了
    public int has_detail;
    public int use_num;
    public String brief_desc;
    public int practice_cover_color;
    public int record_id;
    public int is_done;
    public int practice_pattern;
    public int is_level_practice;
    public int total_count;
    public String app_practice_name;
    public List<String> subject_name;
    public String practice_difficulty_correct;

    public String getApp_practice_name() {
        return app_practice_name;
    }

    public void setApp_practice_name(String app_practice_name) {
        this.app_practice_name = app_practice_name;
    }

    public List<String> getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(List<String> subject_name) {
        this.subject_name = subject_name;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getHas_detail() {
        return has_detail;
    }

    public void setHas_detail(int has_detail) {
        this.has_detail = has_detail;
    }

    public int getIs_level_practice() {
        return is_level_practice;
    }

    public void setIs_level_practice(int is_level_practice) {
        this.is_level_practice = is_level_practice;
    }

    /**
     * Builds a report argument that carries only the record id as a decimal string, with question
     * ids set to null and stage 1; it uses no other state of this bean.
     */
    public BookScoreReportArgument getReportArgument(){
        BookScoreReportArgument argument = new BookScoreReportArgument();
        argument.setRecordId(String.valueOf(record_id));
        argument.setQuestionIds(null);
        argument.setStage(1);
        return argument;
    }

    /**
     * Builds the argument for starting this practice. Only the practice id and record id come from
     * this bean. The category fields are set to 0 or empty and the node id to "0". The task flag,
     * comment flag, fromWhere and workId keep their Java defaults of false or null. With record_id
     * 42, the record id becomes "42".
     */
    public DoBookArgument getDoBookArgument(){
        DoBookArgument doBookArgument = new DoBookArgument();
        doBookArgument.setPractice_id(getPractice_id());
        doBookArgument.setBookCateId(0);
        doBookArgument.setBookCateLevel("");
        doBookArgument.setBookCate1Name("");
        doBookArgument.setBookCate2Name("");
        doBookArgument.setBookCate3Name("");
        doBookArgument.setRecordId(""+getRecord_id());
        doBookArgument.setNodeId(String.valueOf(0));
        return doBookArgument;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value reads as no level.
     */
    public boolean hasLevel(){
        return is_level_practice == 1;
    }

    public int getIs_done() {
       return is_done;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getPractice_cover_color() {
        // Clamps a negative color to 0 and writes it back, so a stored -5 reads as 0 and stays 0
        // in the field afterwards; non-negative values pass through.
        if (practice_cover_color < 0) practice_cover_color = 0;

        return practice_cover_color;
    }

    public void setPractice_cover_color(int practice_cover_color) {
        this.practice_cover_color = practice_cover_color;
    }

    public String getBrief_desc() {
        return brief_desc;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTiny_title() {
        return tiny_title;
    }

    public void setTiny_title(String tiny_title) {
        this.tiny_title = tiny_title;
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

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    public boolean isStudentFree() {
        return student_free == 1;
    }

    public void setStudent_free(int student_free) {
        this.student_free = student_free;
    }

    public String getPractice_difficulty_correct() {
        // Blanks the value when it is null, empty or one of the exact strings "0", "0.0" or
        // "0.00"; the comparison is on text, so "0.85" is returned as it is.
        if (TextUtils.isEmpty(practice_difficulty_correct) || practice_difficulty_correct.equals("0") || practice_difficulty_correct.equals("0.0") || practice_difficulty_correct.equals("0.00") ) {
            return "";
        }
        return practice_difficulty_correct;
    }

    public void setPractice_difficulty_correct(String practice_difficulty_correct) {
        this.practice_difficulty_correct = practice_difficulty_correct;
    }

    public int getPractice_pattern() {
        return practice_pattern;
    }

    public void setPractice_pattern(int practice_pattern) {
        this.practice_pattern = practice_pattern;
    }
}
