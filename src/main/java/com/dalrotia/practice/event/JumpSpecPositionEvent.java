/*
 * Carries one question id, set directly through the public field.
 */
package com.dalrotia.practice.event;

public class JumpSpecPositionEvent {

    public String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
