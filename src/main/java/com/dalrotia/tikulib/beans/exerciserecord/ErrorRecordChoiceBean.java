/*
 * Describes one answer option of a question, with its text, ids, correctness value and a selected
 * flag, as a Serializable bean whose public fields are also reached through plain getters and
 * setters.
 */
package com.dalrotia.tikulib.beans.exerciserecord;

import java.io.Serializable;

public class ErrorRecordChoiceBean implements Serializable {
    public static final long serialVersionUID = -5682926371438859230L;

    public String choice;//选项
    public String choice_id;//选项id
    public String question_id;//试题id
    /**
     * Correctness is an int here, default 0, unlike the String is_correct of the question bean.
     */
    public int is_correct;//是否正确
    public String choiceName;//初始化选项名称
    /**
     * Starts false and changes only through setChoosed or direct field assignment.
     */
    public boolean choosed;//已选标志

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getChoice_id() {
        return choice_id;
    }

    public void setChoice_id(String choice_id) {
        this.choice_id = choice_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public String getChoiceName() {
        return choiceName;
    }

    public void setChoiceName(String choiceName) {
        this.choiceName = choiceName;
    }
}
