/*
 * Wraps one subject id String given at construction, with a getter but no setter.
 */
package com.dalrotia.tikulib.events;

public class SelectProjectEvent {
    public String subjectId;

    public SelectProjectEvent(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }
}
