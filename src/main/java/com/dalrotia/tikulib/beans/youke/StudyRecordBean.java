/*
 * Groups one day's study records under that day's text.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordBean {

    public String day;
    public List<StudyRecordListBean> recordlist;

    public String getDay() {
        return day;
    }

    /**
     * Returns a fresh empty list when none was set, so loops need no null check. Items added to
     * that returned list are not kept; setRecordlist must be called to store them.
     */
    public List<StudyRecordListBean> getRecordlist() {
        return recordlist == null ? new ArrayList<>() : recordlist;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setRecordlist(List<StudyRecordListBean> recordlist) {
        this.recordlist = recordlist;
    }
}
