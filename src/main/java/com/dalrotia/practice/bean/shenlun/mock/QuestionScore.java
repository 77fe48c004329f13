/*
 * Serializable bean that attaches a list of ScoreSection entries to one question_id.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionScore implements Serializable{

    public String question_id;
    /**
     * Declared as ArrayList, stays null until set, and the getter returns the same list, not a
     * copy.
     */
    public ArrayList<ScoreSection> score_section;

    public String getQuestion_id() {
        return question_id;
    }

    public ArrayList<ScoreSection> getScore_section() {
        return score_section;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setScore_section(ArrayList<ScoreSection> score_section) {
        this.score_section = score_section;
    }
}
