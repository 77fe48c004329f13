/*
 * Holds a single completion flag, false until set, with a getter and setter.
 */
package com.dalrotia.tikulib.beans.youke;

public class PayCallBackBean {
    public boolean is_complete;

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }
}
