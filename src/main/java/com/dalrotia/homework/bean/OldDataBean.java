/*
 * unit_type is a String rather than an int, so matching it against 4 or 5 needs a string
 * comparison. tag stays null when the data lacks it.
 */
package com.dalrotia.homework.bean;

/**
 * 旧版作业；unit_type 4、5 显示提交时间
 */
public class OldDataBean {
    private String name;
    private String submit_time;
    private String unit_type;
    private HomeWorkTag tag;

    public String getName() {
        return name;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public HomeWorkTag getTag() {
        return tag;
    }
}
