/*
 * Holds an answer-sheet tab's label and whether it is selected.
 */
package com.dalrotia.practice.bean;

public class AnswerSheetTabBean {

    public String tab;

    /** 1 选中 */
    public int isSelect;

    public AnswerSheetTabBean(String tab, int isSelect) {
        this.tab = tab;
        this.isSelect = isSelect;
    }
}
