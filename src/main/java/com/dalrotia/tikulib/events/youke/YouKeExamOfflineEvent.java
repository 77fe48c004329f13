/*
 * Wraps one youkeExamId String given to the constructor; the setter or direct field access can
 * replace it later.
 */
package com.dalrotia.tikulib.events.youke;

public class YouKeExamOfflineEvent {

    public String youkeExamId;

    public YouKeExamOfflineEvent(String youkeExamId) {
        this.youkeExamId = youkeExamId;
    }

    public String getYoukeExamId() {
        return youkeExamId;
    }

    public void setYoukeExamId(String youkeExamId) {
        this.youkeExamId = youkeExamId;
    }
}
