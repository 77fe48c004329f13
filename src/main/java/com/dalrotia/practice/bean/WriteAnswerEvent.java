/*
 * Event carrying a question number, read and written through its getter and setter.
 */
package com.dalrotia.practice.bean;

/**
 * 答题卡上点了某题，回到该题
 */
public class WriteAnswerEvent {

    public int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
