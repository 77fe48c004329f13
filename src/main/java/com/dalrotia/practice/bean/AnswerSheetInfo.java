/*
 * Pairs a number string with a list of answer strings; the list stays null until setAnswer runs.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerSheetInfo implements Serializable {

    public String num;
    public List<String> answer;


    public List<String> getAnswer() {
        return answer;
    }

    public String getNum() {
        return num;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
