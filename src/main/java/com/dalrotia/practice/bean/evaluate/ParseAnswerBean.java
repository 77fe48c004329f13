/*
 * One answer of a parsed question: its text, its own id and the id of the question it belongs to.
 * It is Serializable so it can be written out inside ParseQuestionBean's answer list.
 */
package com.dalrotia.practice.bean.evaluate;

import java.io.Serializable;

public class ParseAnswerBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds, as long as the
     * fields stay compatible.
     */
    public static final long serialVersionUID = 3770038849298250638L;

    public String answer;
    public int answer_id;
    public int question_id;

    public String getAnswer() {
        return answer;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }
}
