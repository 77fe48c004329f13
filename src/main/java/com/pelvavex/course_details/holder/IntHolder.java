/*
 * Wraps one int in an object, so a value can be held by reference.
 */
package com.pelvavex.course_details.holder;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
