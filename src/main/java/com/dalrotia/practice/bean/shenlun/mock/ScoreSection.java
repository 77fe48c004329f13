/*
 * Serializable bean for one score section, holding its name, its own id, a content section id, a
 * question id and a selected flag. Its getters and setters only read and write the public fields.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import java.io.Serializable;

public class ScoreSection implements Serializable{
    public String score_section_name;      //得分段名称
    public String  content_section_id;
    public String score_section_id;         //id
    /**
     * This question_id is stored on each section independently of QuestionScore.question_id, and
     * nothing here keeps the two in sync.
     */
    public String  question_id;              //问题id
    /**
     * Defaults to false, so a new section starts unselected; the selection state also travels with
     * the bean through Java serialization.
     */
    public boolean selected;

    public String getContent_section_id() {
        return content_section_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getScore_section_id() {
        return score_section_id;
    }

    public String getScore_section_name() {
        return score_section_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContent_section_id(String content_section_id) {
        this.content_section_id = content_section_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setScore_section_id(String score_section_id) {
        this.score_section_id = score_section_id;
    }

    public void setScore_section_name(String score_section_name) {
        this.score_section_name = score_section_name;
    }

    /**
     * Only stores the flag; it does not clear selected on other sections, so a single choice has
     * to be enforced by the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
