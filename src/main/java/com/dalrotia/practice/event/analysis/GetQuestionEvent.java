/*
 * Holds one begin position, which is 0 until setBeginPosition assigns it.
 */
package com.dalrotia.practice.event.analysis;

public class GetQuestionEvent {

    public int beginPosition;

    public int getBeginPosition() {
        return beginPosition;
    }

    public void setBeginPosition(int beginPosition) {
        this.beginPosition = beginPosition;
    }
}
