/*
 * Serializable bean for one answer choice of a question. Besides the choice text, its ids and an
 * int correctness flag, it carries a choosed flag that the UI sets to mark the selection. Only the
 * choice-id getter changes what it returns.
 */
package com.dalrotia.practice.bean.analysis;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 名称：选项内容
 */

public class EMyPaperDataChoices implements Serializable {
    public String choice;    // 选项内容
    public String choiceName;
    public String choice_id;
    public String question_id;   // 问题ID
    /**
     * Stored as an int, not a boolean, so callers compare it to a number rather than testing it
     * directly.
     */
    public int is_correct;    // 是否正确
    //添加的选项，用于显示是否选中
    public boolean choosed;

    public String getChoice() {
        return choice;
    }

    public String getChoiceName() {
        return choiceName;
    }

    public String getChoice_id() {
        // Null is returned as "", so callers can call equals or length on the id without a null
        // check; an empty id is already "" and comes back unchanged.
        if (TextUtils.isEmpty(choice_id)) {
            return "";
        }
        return choice_id;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public void setChoiceName(String choiceName) {
        this.choiceName = choiceName;
    }

    public void setChoice_id(String choice_id) {
        this.choice_id = choice_id;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
