package com.dalrotia.tikulib.beans.datareportlist;

import java.io.Serializable;

/**
 * 数据报告分类条目
 */
public class ClassifyListBean implements Serializable {

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
