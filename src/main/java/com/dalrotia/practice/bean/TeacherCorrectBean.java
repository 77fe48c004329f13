/*
 * Carries a remark string and a list of attached file beans; both start as null, and the setter
 * keeps the caller's list reference rather than a copy.
 */
package com.dalrotia.practice.bean;

import java.util.List;

public class TeacherCorrectBean {
    public List<AccessoriesFileBean> appendant;
    public String remark;

    public List<AccessoriesFileBean> getAppendant() {
        return appendant;
    }

    public String getRemark() {
        return remark;
    }

    public void setAppendant(List<AccessoriesFileBean> appendant) {
        this.appendant = appendant;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
