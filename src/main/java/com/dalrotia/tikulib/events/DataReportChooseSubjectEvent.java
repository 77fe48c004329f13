/*
 * Pairs a DataReportSubject with a String tag in one mutable event; both are public fields that
 * the constructor sets and the getters and setters read or replace.
 */
package com.dalrotia.tikulib.events;

import com.dalrotia.tikulib.beans.datareport.DataReportSubject;

public class DataReportChooseSubjectEvent {

    public DataReportSubject dataReportSubject;
    /**
     * Stored as given; nothing in this class checks the tag for null or compares it.
     */
    public String tag;

    public DataReportChooseSubjectEvent(String tag, DataReportSubject dataReportSubject) {
        this.tag = tag;
        this.dataReportSubject = dataReportSubject;
    }

    public DataReportSubject getDataReportSubject() {
        return dataReportSubject;
    }

    public String getTag() {
        return tag;
    }

    public void setDataReportSubject(DataReportSubject dataReportSubject) {
        this.dataReportSubject = dataReportSubject;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
