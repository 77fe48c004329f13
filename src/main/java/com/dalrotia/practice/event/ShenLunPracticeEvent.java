/*
 * Carries an int type, with ENTER_EDIT_MODE as its one named value, plus a flag string that stays
 * null unless setFlag is called.
 */
package com.dalrotia.practice.event;

public class ShenLunPracticeEvent {
    public static final int ENTER_EDIT_MODE = 0;
    public int type;

    public String flag;

    public ShenLunPracticeEvent(int type) {
        this.type = type;
    }

    public String getFlag() {
        return flag;
    }

    public int getType() {
        return type;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
