/*
 * Wraps a list of AnswerSheetInfo entries in one Serializable object; the list stays null until
 * setInfoList runs.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerSheetInfoList implements Serializable {

    public List<AnswerSheetInfo> infoList;

    public List<AnswerSheetInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<AnswerSheetInfo> infoList) {
        this.infoList = infoList;
    }
}
