package com.pelvavex.module_playback.bean;

/**
 * One whiteboard/PPT command of a replay's cmd list: time t, command id i, ppt "id:page" and the
 * command line c.
 */
public class TimeOrderBean {

    public String t;
    public String i;
    public String ppt;
    public String c;

    public String getT() {
        return t;
    }

    public String getI() {
        return i;
    }

    public String getPpt() {
        return ppt;
    }

    public String getC() {
        return c;
    }
}
