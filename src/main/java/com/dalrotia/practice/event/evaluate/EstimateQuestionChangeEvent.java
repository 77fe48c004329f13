/*
 * Carries one question position, open through the public field or its getter and setter.
 */
package com.dalrotia.practice.event.evaluate;

public class EstimateQuestionChangeEvent {

    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
