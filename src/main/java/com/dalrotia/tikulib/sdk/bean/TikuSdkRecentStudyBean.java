/*
 * Holds one recent-study entry: display text (title, names, subtitle, brief), a list of subject
 * names, a practice id, answer counters and int flags. Every getter passes its field through
 * except the cover-color getter, which rewrites negative values to 1 before returning. No counter
 * is checked against another, so correct_count, done_count and total_count can disagree exactly as
 * received.
 */
package com.dalrotia.tikulib.sdk.bean;

import java.util.List;

/**
 * Function : 题库sdk 最近学习数据结构
 */

public class TikuSdkRecentStudyBean {
    //封面颜色，小于0时按1处理
    public int practice_cover_color;
    //练习册标题（练习册名称）
    public String title;
    /**
     * Stored beside title with no link between the two; either may be null independently.
     */
    public String app_practice_name;
    //科目名称
    public List<String> subject_name;

    /**
     * 小标题
     */
    public String tiny_title;
    /**
     * 简介
     */
    public String brief_desc;
    public String practice_id;
    //正确数/总数
    public int correct_count;
    /**
     * Nothing stops this being 0 or smaller than correct_count, so a ratio built from the pair
     * must guard against both.
     */
    public int total_count;
    /**
     * 是否回答完毕
     */
    public int is_done;
    /**
     * 答题总数
     */
    public int done_count;
    /**
     * Int flag with no range check; it reads 0 when never set.
     */
    public int has_detail;

    public String practice_difficulty_correct;

    public String getApp_practice_name() {
        return app_practice_name;
    }

    public String getBrief_desc() {
        return brief_desc;
    }

    public int getCorrect_count() {
        return correct_count;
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

    public int getPractice_cover_color() {
        // The getter writes back into the field: a stored -5 becomes 1 itself, so every later read
        // sees 1, not -5; values of 0 and above are returned as stored.
        if (practice_cover_color < 0){
            practice_cover_color = 1;
        }
        return practice_cover_color;
    }

    public String getPractice_difficulty_correct() {
        return practice_difficulty_correct;
    }

    public String getPractice_id() {
        return practice_id;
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

    public void setPractice_cover_color(int practice_cover_color) {
        this.practice_cover_color = practice_cover_color;
    }

    public void setPractice_difficulty_correct(String practice_difficulty_correct) {
        this.practice_difficulty_correct = practice_difficulty_correct;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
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
}
