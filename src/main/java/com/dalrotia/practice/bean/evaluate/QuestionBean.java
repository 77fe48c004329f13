/*
 * Holds one question for scoring: id, number, stem, note, the question's score and the user's
 * score, a signed flag and answer strings. Two transient lists of Path and Paint pairs hold
 * strokes drawn on the question. Only the plain fields survive Java serialization.
 */
package com.dalrotia.practice.bean.evaluate;

import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionBean implements Serializable {

    public static final long serialVersionUID = -5301637306113063976L;

    public String note;
    public String question_id;
    public String score;
    public String stem;
    public String user_score;
    public String question_number;
    public int is_signed;

    /**
     * Null until set; getAnswer returns it as is.
     */
    public List<String> answer;

    // 以下填充数据

    // 画笔，画线的值
    public transient ArrayList<Pair<Path, Paint>> paths = new ArrayList<>();
    public transient ArrayList<Pair<Path, Paint>> undoPaths = new ArrayList<>();//已撤回数据

    /**
     * The only constructor; it leaves every field at its default apart from the two stroke lists
     * initialized above.
     */
    public QuestionBean() {

    }

    public List<String> getAnswer() {
        return answer;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public String getNote() {
        return note;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public String getScore() {
        return score;
    }

    public String getStem() {
        return stem;
    }

    /**
     * getUserScore and setUserScore are camelCase while the field is user_score, so bean
     * introspection sees a property named userScore.
     */
    public String getUserScore() {
        return user_score;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setUserScore(String user_score) {
        this.user_score = user_score;
    }
}
