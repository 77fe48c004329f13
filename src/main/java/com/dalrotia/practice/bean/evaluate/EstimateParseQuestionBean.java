/*
 * Describes one question on an answer-analysis page: its stem, type, answer strings, note, full
 * score, the user's score and its attached materials. A nested MaterialBean holds each material's
 * content and note. The outer class links to a parent material only through the integer
 * parent_material_id and holds no reference to that material.
 */
package com.dalrotia.practice.bean.evaluate;

import java.util.List;

/*  解析页面的问题
*
* */
public class EstimateParseQuestionBean {

    public List<String> answer;
    public List<MaterialBean> material;
    public String note;
    public int parent_material_id;
    /**
     * score is an int but user_score is a String, so comparing them means parsing user_score
     * first, and that parse fails on empty or non-numeric text.
     */
    public int score;
    public String stem;
    public int type;
    public String user_score;

    public List<String> getAnswer() {
        return answer;
    }

    public List<MaterialBean> getMaterial() {
        return material;
    }

    public String getNote() {
        return note;
    }

    public int getParent_material_id() {
        return parent_material_id;
    }

    public int getScore() {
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

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setMaterial(List<MaterialBean> material) {
        this.material = material;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParent_material_id(int parent_material_id) {
        this.parent_material_id = parent_material_id;
    }

    public void setScore(int score) {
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

    /**
     * Inside this class the name MaterialBean resolves to this static nested type, so the material
     * field holds these objects. They can be created without an outer instance.
     */
    public static class MaterialBean {

        public String content;
        public String note;

        public String getContent() {
            return content;
        }

        public String getNote() {
            return note;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
