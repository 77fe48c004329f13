/*
 * Holds a study report user's head_portrait and name strings; the getters return them unchanged,
 * null included.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

public class SrudyReportUserInfo {

    public String head_portrait;
    public String name;

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getName() {
        return name;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setName(String name) {
        this.name = name;
    }
}
