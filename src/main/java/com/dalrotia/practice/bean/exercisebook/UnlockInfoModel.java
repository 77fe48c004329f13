/*
 * Holds three integer unlock values for a question. They can be read either through the public
 * fields or through the getter and setter pairs, and the class has no logic of its own.
 */
package com.dalrotia.practice.bean.exercisebook;

/**
 * 描述: 题目解锁信息
 */
public class UnlockInfoModel {

    public int unlock_status;
    public int unlock_cate_id;
    public int unlock_question_type;

    /**
     * Leaves all three fields at the int default of 0. Use the three-argument constructor or the
     * setters to fill them.
     */
    public UnlockInfoModel() {
    }

    public int getUnlock_cate_id() {
        return unlock_cate_id;
    }

    public int getUnlock_question_type() {
        return unlock_question_type;
    }

    public int getUnlock_status() {
        return unlock_status;
    }

    public void setUnlock_cate_id(int unlock_cate_id) {
        this.unlock_cate_id = unlock_cate_id;
    }

    public void setUnlock_question_type(int unlock_question_type) {
        this.unlock_question_type = unlock_question_type;
    }

    public void setUnlock_status(int unlock_status) {
        this.unlock_status = unlock_status;
    }


    public UnlockInfoModel(int unlock_status, int unlock_cate_id, int unlock_question_type) {
        this.unlock_status = unlock_status;
        this.unlock_cate_id = unlock_cate_id;
        this.unlock_question_type = unlock_question_type;
    }
}
