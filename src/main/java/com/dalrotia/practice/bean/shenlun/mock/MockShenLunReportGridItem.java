/*
 * Serializable bean for one cell of a report grid, holding a question id and number, is_answer and
 * is_signed ints, and a type. Its accessors only read and write the public fields.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import java.io.Serializable;

public class MockShenLunReportGridItem   implements Serializable {

    /**
     * is_answer and is_signed default to 0 and are not interpreted here.
     */
    public int is_answer;
    public int is_signed;
    public String  question_id;
    public int question_number;
    /**
     * Its getter and setter are declared after the others, but they behave the same way.
     */
    public int type;  //题型

    public int getIs_answer() {
        return is_answer;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public String  getQuestion_id() {
        return question_id;
    }

    public int getQuestion_number() {
        return question_number;
    }

    public void setIs_answer(int is_answer) {
        this.is_answer = is_answer;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public void setQuestion_id(String  question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_number(int question_number) {
        this.question_number = question_number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
