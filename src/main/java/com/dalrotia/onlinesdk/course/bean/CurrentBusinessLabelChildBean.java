/*
 * Holds one selectable label entry. The constructor leaves isSelected false, so any preselection
 * is set afterwards through setSelected.
 */
package com.dalrotia.onlinesdk.course.bean;

/**
 * 班级标签的一项（id, 名称, 上级标签 id，-1 为“全部”）。
 */
public class CurrentBusinessLabelChildBean {
    public int id;
    public String label_name;
    public int pid;
    /**
     * UI state kept on the bean itself; starts false.
     */
    public boolean isSelected;

    public CurrentBusinessLabelChildBean(int id, String label_name, int pid) {
        this.id = id;
        this.label_name = label_name;
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
