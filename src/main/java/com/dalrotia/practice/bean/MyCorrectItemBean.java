/*
 * Holds one checked flag for a selectable item, with its getter and setter.
 */
package com.dalrotia.practice.bean;

public class MyCorrectItemBean {

    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
