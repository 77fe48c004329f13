/*
 * Gathers the share content: a title, correction text, the exercise day count, a user name and one
 * nested ExerciseQrcodeModel. The sample comment shows qr_code_list as a single nested object,
 * which matches that field's type.
 */
package com.dalrotia.practice.bean.share;

/**
 * 描述: 本类中对分享结构进行统一
 */
public class ExerciseShareModel {

    /**
     * share_title : 共作答了1次行测。
     * correct_str : 共订正了1道错题
     * qr_code_list : {"current_app":"面试","mini_program":"products/mianshi/MainFm/InterviewOrder","mini_program_name":"面试","default_app_name":"学习中心"}
     * do_exercise_days : 1
     */

    public String share_title;
    public String correct_str;
    public ExerciseQrcodeModel qr_code_list;
    /**
     * do_exercise_days is a String although the sample shows 1, so any counting needs parsing
     * first.
     */
    public String do_exercise_days;
    /**
     * share_user_name is absent from the sample, so it stays null unless set through the setter or
     * the constructor.
     */
    public String share_user_name;

    public ExerciseShareModel() {
    }

    public String getCorrect_str() {
        return correct_str;
    }

    public String getDo_exercise_days() {
        return do_exercise_days;
    }

    public ExerciseQrcodeModel getQr_code_list() {
        return qr_code_list;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_user_name() {
        return share_user_name;
    }

    public void setCorrect_str(String correct_str) {
        this.correct_str = correct_str;
    }

    public void setDo_exercise_days(String do_exercise_days) {
        this.do_exercise_days = do_exercise_days;
    }

    public void setQr_code_list(ExerciseQrcodeModel qr_code_list) {
        this.qr_code_list = qr_code_list;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_user_name(String share_user_name) {
        this.share_user_name = share_user_name;
    }

    /**
     * Stores the given ExerciseQrcodeModel reference as it is, so later changes to that object
     * show through getQr_code_list.
     */
    public ExerciseShareModel(String share_title, String correct_str,
                              ExerciseQrcodeModel qr_code_list, String do_exercise_days,
                              String share_user_name) {
        this.share_title = share_title;
        this.correct_str = correct_str;
        this.qr_code_list = qr_code_list;
        this.do_exercise_days = do_exercise_days;
        this.share_user_name = share_user_name;
    }

}
