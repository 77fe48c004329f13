/*
 * Holds one recommended practice as raw server fields with accessors, and builds the two
 * navigation arguments used to open it. getDoBookArgument fills a DoBookArgument from practice_id
 * and record_id, with the category fields set to zero or empty. getReportArgument fills a
 * BookScoreReportArgument from record_id alone. Two getters change what they return: the cover
 * colour never drops below zero, and the difficulty text hides zero-like values.
 */
package com.dalrotia.books.bean;

import android.text.TextUtils;

import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;

import java.util.List;

/**
 * 推荐练习Bean
 */
public class TeacherRecommendBean {


    public String app_practice_name;
    public String brief_desc;
    public int correct_count;
    public int done_count;
    public int has_detail;
    public int is_done;
    public int is_level_practice;
    public int practice_cover_color;
    public String practice_difficulty_correct;
    public String practice_id;
    public int practice_pattern;
    /**
     * Kept as an int and turned into a string by concatenation for both built arguments.
     */
    public int record_id;
    public int student_free;
    public List<String> subject_name;
    public String tiny_title;
    public String title;
    public int total_count;
    public int use_num;

    public String getApp_practice_name() {
        return app_practice_name;
    }

    public String getBrief_desc() {
        return brief_desc;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    /**
     * Creates a new argument on each call. Category id 0, an empty category level and names, and
     * node id "0" are fixed; only the practice and record ids vary, e.g. a record_id of 42 becomes
     * "42".
     */
    public DoBookArgument getDoBookArgument(){
        DoBookArgument doBookArgument = new DoBookArgument();
        doBookArgument.setPractice_id(getPractice_id());
        doBookArgument.setBookCateId(0);
        doBookArgument.setBookCateLevel("");
        doBookArgument.setBookCate1Name("");
        doBookArgument.setBookCate2Name("");
        doBookArgument.setBookCate3Name("");
        doBookArgument.setRecordId(getRecord_id() + "");
        doBookArgument.setNodeId(String.valueOf(0));

        return doBookArgument;
    }

    public int getDone_count() {
        return done_count;
    }

    public int getHas_detail() {
        return has_detail;
    }

    public int getIs_done() {
        return is_done;
    }

    public int getIs_level_practice() {
        return is_level_practice;
    }

    public int getPractice_cover_color() {
        // A negative colour index is raised to 0 and written back, so -1 reads as 0 from then on;
        // large values are not limited here.
        if (practice_cover_color < 0) {
            practice_cover_color = 0;
        }
        return practice_cover_color;
    }

    public String getPractice_difficulty_correct() {
        // Same filter as the practice header's difficulty: null, empty, "0", "0.0" and "0.00" read
        // as "", while a value such as "0.85" is returned unchanged.
        if (!TextUtils.isEmpty(practice_difficulty_correct)
                && !practice_difficulty_correct.equals("0")
                && !practice_difficulty_correct.equals("0.0")
                && !practice_difficulty_correct.equals("0.00")) {
            return practice_difficulty_correct;
        }

        return "";
    }

    public String getPractice_id() {
        return practice_id;
    }

    public int getPractice_pattern() {
        return practice_pattern;
    }

    public int getRecord_id() {
        return record_id;
    }

    public BookScoreReportArgument getReportArgument() {
        // Creates a new argument on each call with question ids set to null and stage fixed at 1,
        // so only the record id varies, e.g. 7 becomes "7".
        BookScoreReportArgument reportArgument = new BookScoreReportArgument();
        reportArgument.setRecordId(record_id + "");
        reportArgument.setQuestionIds(null);
        reportArgument.setStage(1);
        return reportArgument;
    }

    public List<String> getSubject_name() {
        return subject_name;
    }

    public String getTiny_title() {
        return tiny_title;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getUse_num() {
        return use_num;
    }

    public boolean hasLevel() {
        // True only when is_level_practice is exactly 1.
        return is_level_practice == 1;
    }

    public boolean isStudentFree(){
        return student_free == 1;
    }

    public void setApp_practice_name(String app_practice_name) {
        this.app_practice_name = app_practice_name;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
    }

    public void setHas_detail(int has_detail) {
        this.has_detail = has_detail;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public void setIs_level_practice(int is_level_practice) {
        this.is_level_practice = is_level_practice;
    }

    /**
     * Stored as given; negative values are raised to 0 only on read.
     */
    public void setPractice_cover_color(int practice_cover_color) {
        this.practice_cover_color = practice_cover_color;
    }

    public void setPractice_difficulty_correct(String practice_difficulty_correct) {
        this.practice_difficulty_correct = practice_difficulty_correct;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setPractice_pattern(int practice_pattern) {
        this.practice_pattern = practice_pattern;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setStudent_free(int student_free) {
        this.student_free = student_free;
    }

    public void setSubject_name(List<String> subject_name) {
        this.subject_name = subject_name;
    }

    public void setTiny_title(String tiny_title) {
        this.tiny_title = tiny_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }
}
