/*
 * Holds one label and its child entries. The getters return the public fields directly, so a
 * missing child list comes back as null.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.util.List;

/**
 * 班级的一个标签及其子标签。
 */
public class CurrentBusinessLabelBean {
    public int id;
    public String label_name;
    public List<CurrentBusinessLabelChildBean> child;

    public int getId() {
        return id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public List<CurrentBusinessLabelChildBean> getChild() {
        return child;
    }
}
