package com.dalrotia.practice.event.shenlun;

/**
 * Posted when the user has joined (started) an exam; id is the exam tab whose list must refresh.
 */
public class JoinedExamEvent {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
