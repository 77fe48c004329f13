/*
 * Carries a chosen DataReportExam as a mutable event object, set by the constructor and readable
 * or replaceable through the public field, getter and setter.
 */
package com.dalrotia.tikulib.events;

import com.dalrotia.tikulib.beans.datareport.DataReportExam;

public class DataReportChooseExamEvent {

    public DataReportExam dataReportExam;

    public DataReportChooseExamEvent(DataReportExam dataReportExam) {
        this.dataReportExam = dataReportExam;
    }

    public DataReportExam getDataReportExam() {
        return dataReportExam;
    }

    public void setDataReportExam(DataReportExam dataReportExam) {
        this.dataReportExam = dataReportExam;
    }
}
