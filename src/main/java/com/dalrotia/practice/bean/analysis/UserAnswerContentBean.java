/*
 * Serializable bean for one paragraph of a user's answer: its number, its text and the list of
 * comments attached to it.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的答案内容
 */

public class UserAnswerContentBean implements Serializable {
    /**
     * Null until set; a paragraph with no comments may come as null rather than as an empty list.
     */
    public List<CorrectBean> correct;  // 批语
    public int paragraph;             // 段落
    public String paragraph_content;   // 内容

    public List<CorrectBean> getCorrect() {
        return correct;
    }

    public int getParagraph() {
        return paragraph;
    }

    public String getParagraph_content() {
        return paragraph_content;
    }

    public void setCorrect(List<CorrectBean> correct) {
        this.correct = correct;
    }

    public void setParagraph(int paragraph) {
        this.paragraph = paragraph;
    }

    public void setParagraph_content(String paragraph_content) {
        this.paragraph_content = paragraph_content;
    }
}
