package com.dalrotia.cp_filter.entity;

/**
 * One item of a cascading filter column; has_child is 1 when a next column loads under it.
 */
public class DirectFilterItemBean {
    public int id;
    public String name = "";
    public int has_child;
    public boolean isSelect;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
