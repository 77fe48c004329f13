/*
 * Holds one practice entry of a foldable list: the same data as ExerciseBookBean plus a max depth,
 * a nested ExerciseDetailBean, a weak-point tip and an expand flag. Its conversion methods and
 * read-time normalizing match those of ExerciseBookBean step for step. Changing a rule in one type
 * without the other makes the same data give different results depending on which type carries it.
 * NodeResult delivers these beans as its list.
 */
package com.dalrotia.component_exercise_book.bean;

import android.text.TextUtils;

import com.dalrotia.component_exercise_book.bean.catalog.BookScoreReportArgument;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailBean;

import java.util.List;

public class ExerciseBookFoldBean {
    public int max_depth;
    public int student_free;
    public String practice_difficulty_correct;
    public String app_practice_name;
    public List<String> subject_name;
    public String brief_desc;
    public String title;
    public String tiny_title;
    public String practice_id;
    public int is_level_practice;
    public int practice_pattern;
    public int is_done;
    public int correct_count;
    public int done_count;
    public int use_num;
    public int record_id;
    /**
     * Nested detail object held as a reference; the getter and setter pass it through as is.
     */
    public ExerciseDetailBean detailBean;
    public int total_count;

    public int practice_cover_color;
    public String weak_point_tips;// 专项训练 提示
    /**
     * Starts false for each new instance; setExpand and direct writes to the public field are the
     * only shown ways to change it.
     */
    public boolean isExpand = false; // 是否展开

    public int has_detail;

    public int getMax_depth() {
        return max_depth;
    }

    public void setMax_depth(int max_depth) {
        this.max_depth = max_depth;
    }

    public String getWeak_point_tips() {
        return weak_point_tips;
    }

    public void setWeak_point_tips(String weak_point_tips) {
        this.weak_point_tips = weak_point_tips;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public ExerciseDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(ExerciseDetailBean detailBean) {
        this.detailBean = detailBean;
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

    public int getIs_done() {
        return is_done;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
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

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getPractice_cover_color() {
        // Negative colors are clamped to 0 and stored back on the first read, so a stored -1
        // becomes 0 in the field; 0 and above are returned unchanged.
        if (practice_cover_color < 0) practice_cover_color = 0;

        return practice_cover_color;
    }

    public void setPractice_cover_color(int practice_cover_color) {
        this.practice_cover_color = practice_cover_color;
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

    /**
     * Only an is_level_practice of exactly 1 counts as levelled.
     */
    public boolean hasLevel(){
        return is_level_practice == 1;
    }

    /**
     * The report argument depends on record_id alone: record_id 7 gives record id "7", null
     * question ids and stage 1.
     */
    public BookScoreReportArgument getReportArgument(){
        BookScoreReportArgument argument = new BookScoreReportArgument();
        argument.setRecordId(String.valueOf(record_id));
        argument.setQuestionIds(null);
        argument.setStage(1);
        return argument;
    }

    /**
     * Copies only practice_id and record_id. The category id 0 and level "" make getExerCate on
     * the result return ":0", and the node id is the string "0". Fields not set here, such as
     * workId and fromWhere, stay null.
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

    public String getBrief_desc() {
        return brief_desc;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    /**
     * Exactly 1 means true; any other value, including the int default 0, means false.
     */
    public boolean isStudentFree() {
        return student_free == 1;
    }

    public void setStudent_free(int student_free) {
        this.student_free = student_free;
    }

    public String getPractice_difficulty_correct() {
        // Returns an empty string for null, empty, "0", "0.0" and "0.00", matched as exact text;
        // other strings such as "0.5" come back unchanged.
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
