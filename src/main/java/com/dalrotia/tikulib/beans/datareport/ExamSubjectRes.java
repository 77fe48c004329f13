/*
 * Wraps a list of DataReportSubject objects, the same type the store persists; the list stays null
 * until set.
 */
package com.dalrotia.tikulib.beans.datareport;

import java.util.List;

public class ExamSubjectRes {

    public List<DataReportSubject> list;

    public List<DataReportSubject> getList() {
        return list;
    }

    public void setList(List<DataReportSubject> list) {
        this.list = list;
    }
}
