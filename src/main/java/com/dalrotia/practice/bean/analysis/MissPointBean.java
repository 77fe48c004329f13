/*
 * Serializable bean for one part of an answer that lost points, keyed by part_id. It holds the
 * material, its analysis, the standard answer and score, and the user's answer and score, each
 * exposed through a plain getter and setter.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

/**
 * 名称：有失分点内容
 */

public class MissPointBean implements Serializable {

    public String material_analysis;
    public String material_content;
    public int part_id;
    public String standard_answer;
    /**
     * Both this field and user_score are Strings, so any score comparison or difference needs
     * parsing first, and parsing fails on null or non-numeric values.
     */
    public String standard_score;
    public String user_answer;
    public String user_score;


    public String getMaterial_analysis() {
        return material_analysis;
    }

    public String getMaterial_content() {
        return material_content;
    }

    public int getPart_id() {
        return part_id;
    }

    public String getStandard_answer() {
        return standard_answer;
    }

    public String getStandard_score() {
        return standard_score;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setMaterial_analysis(String material_analysis) {
        this.material_analysis = material_analysis;
    }

    public void setMaterial_content(String material_content) {
        this.material_content = material_content;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public void setStandard_answer(String standard_answer) {
        this.standard_answer = standard_answer;
    }

    public void setStandard_score(String standard_score) {
        this.standard_score = standard_score;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }
}
