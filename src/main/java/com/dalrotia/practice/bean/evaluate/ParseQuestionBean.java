/*
 * Carries one parsed question: stem, explanation, note, order, type, the question's score and the
 * user's score, a parent material id, and its answers as ParseAnswerBean entries. The class and
 * its answer elements are both Serializable, so the whole question can be serialized provided the
 * list implementation is too.
 */
package com.dalrotia.practice.bean.evaluate;

import java.io.Serializable;
import java.util.List;

public class ParseQuestionBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized questions readable, as long as the
     * field layout stays compatible.
     */
    public static final long serialVersionUID = 6959283827460782130L;

    public String note;
    public String explain;
    public int order;
    /**
     * id and question_id are separate ints, and nothing in this class relates one to the other.
     */
    public int id;
    /**
     * Both scores are Strings while the ids, order and type are ints, so any arithmetic on a score
     * first needs parsing that copes with null or non-numeric text.
     */
    public String user_score;
    public int question_id;
    public int type;
    public String stem;
    public int parent_material_id;
    public String score;
    /**
     * Null until set; getAnswer returns the list unchanged and makes no copy.
     */
    public List<ParseAnswerBean> answer;


    public List<ParseAnswerBean> getAnswer() {
        return answer;
    }

    public String getExplain() {
        return explain;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public int getOrder() {
        return order;
    }

    public int getParent_material_id() {
        return parent_material_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getScore() {
        return score;
    }

    public String getStem() {
        return stem;
    }

    public int getType() {
        return type;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setAnswer(List<ParseAnswerBean> answer) {
        this.answer = answer;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParent_material_id(int parent_material_id) {
        this.parent_material_id = parent_material_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }
}
