/*
 * Wraps one String in an object that can be read and replaced through its getter and setter.
 */
package com.pelvavex.course_details.holder;

/**
 * 字符串的Holder
 */

public class StringHolder {
    public String text;
    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
