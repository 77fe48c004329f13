/*
 * Serializable exam option for the data report, with an id, a name and a mutable selected flag.
 */
package com.dalrotia.tikulib.beans.datareport;

import java.io.Serializable;

/**
 * 数据报告可选的考试
 */
public class DataReportExam implements Serializable {

    public String id;
    public String name;
    /**
     * Defaults to false, so a new exam starts unselected.
     */
    public boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
