/*
 * Carries one int is_note value, given at construction and readable or replaceable through the
 * accessors.
 */
package com.dalrotia.practice.event;

public class IsNoteEvent {
    public int is_note;

    public IsNoteEvent(int is_note) {
        this.is_note = is_note;
    }

    public int getIs_note() {
        return is_note;
    }

    public void setIs_note(int is_note) {
        this.is_note = is_note;
    }
}
