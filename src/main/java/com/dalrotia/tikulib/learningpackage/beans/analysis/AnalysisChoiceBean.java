/*
 * Serializable data holder for one answer option of a question: its text, its id, the owning
 * question id, an int correctness flag, a display name and whether the option is currently
 * selected. Each value is a public field with a getter and setter that read and write it
 * unchanged.
 */
package com.dalrotia.tikulib.learningpackage.beans.analysis;

import java.io.Serializable;

public class AnalysisChoiceBean implements Serializable {
    /**
     * Fixed serial version, so previously serialized instances stay readable only while it is left
     * unchanged.
     */
    public static final long serialVersionUID = -3772601084616058280L;
    /**
     * 试题Id
     */
    public String question_id;

    /**
     * 题目回答选项
     */
    public String choice;

    public String choice_id;

    /**
     * Kept as an int rather than a boolean; the shown code gives no meaning to particular values.
     */
    public int is_correct;


    public String choiceName;
    /**
     * Selection flag, exposed through isChoosed and setChoosed.
     */
    public boolean choosed;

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

    public int getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getChoiceName() {
        return choiceName;
    }

    public void setChoiceName(String choiceName) {
        this.choiceName = choiceName;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public boolean isChoosed() {
        return choosed;
    }
}
