/*
 * Result data for a finished exercise: record and practice ids, duration, counts, subjects, title,
 * difficulty, per-question answers, lists of all and wrong items, unlock settings, the next
 * category, share info and stage fields. Most getters return their field unchanged. getList
 * replaces null with an empty list, and two getters read practice_difficulty with different rules
 * for blank and zero values.
 */
package com.dalrotia.practice.bean.exercisebook;

import android.text.TextUtils;

import com.dalrotia.practice.bean.PaperReportAnswer;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.share.ExerciseShareModel;

import java.util.ArrayList;

/**
 * 描述:历年真题的测试结果数据
 */

public class ExerciseBookScoreReport {

    public String record_id;
    /**
     * A long; its unit is not set by this class.
     */
    public long duration;
    /**
     * notdone_num is a long, while total_question_num and correct_num are Strings, so deriving one
     * count from the others requires parsing.
     */
    public long notdone_num;
    public String type;
    public String total_question_num;
    public String subject_1;
    public String subject_2;
    public String subject_3;
    public String title;
    public int is_done;
    public String correct_num;
    public int behaviour;
    public String behaviour_content;
    /**
     * Unlike list, all_id and wrong_id have no null guard in their getters, so callers must check
     * for null.
     */
    public ArrayList<ScoreReportWrongItem> all_id;
    public ArrayList<ScoreReportWrongItem> wrong_id;
    public int next_if_done;
    public ArrayList<PaperReportAnswer> list;
    public int unlock_mode;
    public String practice_difficulty;
    public String tiny_title;
    public String practice_id;
    /**
     * May be null; getUnlock_info returns it without substitution.
     */
    public UnlockInfoModel unlock_info;
    public int next_cate_id;
    public int next_cate_question_type;
    public ExerciseShareModel share_info;


    public String getRecord_id() {
        return record_id;
    }

    public long getDuration() {
        return duration;
    }

    public long getNotdone_num() {
        return notdone_num;
    }

    public String getType() {
        return type;
    }

    public String getTotal_question_num() {
        return total_question_num;
    }

    public String getSubject_1() {
        return subject_1;
    }

    public String getSubject_2() {
        return subject_2;
    }

    public String getSubject_3() {
        return subject_3;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_done() {
        return is_done;
    }

    public String getCorrect_num() {
        return correct_num;
    }

    public int getBehaviour() {
        return behaviour;
    }

    public String getBehaviour_content() {
        return behaviour_content;
    }

    public ArrayList<ScoreReportWrongItem> getAll_id() {
        return all_id;
    }

    public ArrayList<ScoreReportWrongItem> getWrong_id() {
        return wrong_id;
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so items added to it are lost;
     * a non-null list is returned itself, and changes to it change the report.
     */
    public ArrayList<PaperReportAnswer> getList() {
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    public int getNext_if_done() {
        return next_if_done;
    }

    /**
     * Returns "" for null, empty, "0", "0.0" and "0.00", and any other text unchanged. For
     * example, "0.5" stays "0.5", and "0.000" is also returned as is because only those three zero
     * forms are matched.
     */
    public String getPractice_difficulty() {
        return TextUtils.isEmpty(practice_difficulty) || practice_difficulty.equals("0") || practice_difficulty.equals("0.0") || practice_difficulty.equals("0.00")
                ? "" : practice_difficulty;
    }

    /**
     * Maps only null or empty to "", so "0" comes back as "0", unlike getPractice_difficulty. Bean
     * introspection sees this getter as a read-only property named practiceDifficulty.
     */
    public String getPracticeDifficulty() {
        return TextUtils.isEmpty(practice_difficulty) ? "" : practice_difficulty;
    }

    public String getTiny_title() {
        return tiny_title;
    }

    public int getUnlock_mode() {
        return unlock_mode;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public UnlockInfoModel getUnlock_info() {
        return unlock_info;
    }


    public int getNext_cate_id() {
        return next_cate_id;
    }

    public int getNext_cate_question_type() {
        return next_cate_question_type;
    }

    public ExerciseShareModel getShare_info() {
        return share_info;
    }

    public void setShare_info(ExerciseShareModel share_info) {
        this.share_info = share_info;
    }

    /**
     * Declared among the methods but treated like the other fields; each default is 0 until set.
     */
    public int stage;
    public int level_status;
    /**
     * A long; this class does not fix its unit or epoch.
     */
    public long submit_time;


    public int getStage() {
        return stage;
    }

    public int getLevel_status() {
        return level_status;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNotdone_num(long notdone_num) {
        this.notdone_num = notdone_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotal_question_num(String total_question_num) {
        this.total_question_num = total_question_num;
    }

    public void setSubject_1(String subject_1) {
        this.subject_1 = subject_1;
    }

    public void setSubject_2(String subject_2) {
        this.subject_2 = subject_2;
    }

    public void setSubject_3(String subject_3) {
        this.subject_3 = subject_3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public void setCorrect_num(String correct_num) {
        this.correct_num = correct_num;
    }

    public void setBehaviour(int behaviour) {
        this.behaviour = behaviour;
    }

    public void setBehaviour_content(String behaviour_content) {
        this.behaviour_content = behaviour_content;
    }

    public void setAll_id(ArrayList<ScoreReportWrongItem> all_id) {
        this.all_id = all_id;
    }

    public void setWrong_id(ArrayList<ScoreReportWrongItem> wrong_id) {
        this.wrong_id = wrong_id;
    }

    public void setNext_if_done(int next_if_done) {
        this.next_if_done = next_if_done;
    }

    /**
     * Stores the reference given, including null, which getList then turns into an empty list when
     * read.
     */
    public void setList(ArrayList<PaperReportAnswer> list) {
        this.list = list;
    }

    public void setUnlock_mode(int unlock_mode) {
        this.unlock_mode = unlock_mode;
    }

    /**
     * Stored exactly as given; the blank and zero handling applies only in the two getters above.
     */
    public void setPractice_difficulty(String practice_difficulty) {
        this.practice_difficulty = practice_difficulty;
    }

    public void setTiny_title(String tiny_title) {
        this.tiny_title = tiny_title;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setUnlock_info(UnlockInfoModel unlock_info) {
        this.unlock_info = unlock_info;
    }

    public void setNext_cate_id(int next_cate_id) {
        this.next_cate_id = next_cate_id;
    }

    public void setNext_cate_question_type(int next_cate_question_type) {
        this.next_cate_question_type = next_cate_question_type;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setLevel_status(int level_status) {
        this.level_status = level_status;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

}
