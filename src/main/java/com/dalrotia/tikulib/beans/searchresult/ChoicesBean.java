/*
 * Holds one answer option of a question: option text and name, the option's own id, the id of the
 * question it belongs to, an int correctness value and a boolean selection flag. Every field is
 * public and also has a getter and setter, so direct access and accessor calls read and write the
 * same state.
 */
package com.dalrotia.tikulib.beans.searchresult;

import java.io.Serializable;

public class ChoicesBean implements Serializable {
    /**
     * Fixed serialization id; while it stays unchanged, instances serialized earlier still
     * deserialize after the class is edited.
     */
    public static final long serialVersionUID = 6269421950544698612L;

    public String choice;
    public String choiceName;
    public String choice_id;
    /**
     * Kept as an int rather than a boolean; this class gives no meaning to particular values.
     */
    public int is_correct;
    public String question_id;
    public boolean choiced;
    public String getChoice() {
        return choice;
    }
    public String getChoiceName() {
        return choiceName;
    }
    public String getChoice_id() {
        return choice_id;
    }
    public int getIs_correct() {
        return is_correct;
    }
    public String getQuestion_id() {
        return question_id;
    }
    public boolean isChoiced() {
        return choiced;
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
    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }
    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }
    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
