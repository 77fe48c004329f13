/*
 * Holds one correction entry: an int paragraph, the String fields position, postil, score and
 * text, and an int show_score flag, with plain accessors and no checks.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

public class CorrectBean implements Serializable{

    public int paragraph;
    public String position;
    public String postil;
    /**
     * score is a String while show_score is an int, so the score stays as supplied and any numeric
     * use needs parsing by the caller.
     */
    public String score;
    public int show_score;
    public String text;

    public int getParagraph() {
        return paragraph;
    }

    public String getPosition() {
        return position;
    }

    public String getPostil() {
        return postil;
    }

    public String getScore() {
        return score;
    }

    public int getShow_score() {
        return show_score;
    }

    public String getText() {
        return text;
    }

    public void setParagraph(int paragraph) {
        this.paragraph = paragraph;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPostil(String postil) {
        this.postil = postil;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShow_score(int show_score) {
        this.show_score = show_score;
    }

    public void setText(String text) {
        this.text = text;
    }
}
