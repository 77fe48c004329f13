/*
 * Holds a book-card tab's label and whether it is selected.
 */
package com.dalrotia.practice.bean;

public class BookCardTabBean {

    public String tab;

    /** 1 选中 */
    public int isSelect;

    public BookCardTabBean(String tab, int isSelect) {
        this.tab = tab;
        this.isSelect = isSelect;
    }
}
