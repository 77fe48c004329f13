/*
 * One element of AiCorrectContentBean.defect_content: a part_name and a list field that is a
 * single String, not a collection; unlike the merit bean it carries no part_id.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

public class DefectContentBean implements Serializable {
    public String list;
    public String part_name;

    public String getList() {
        return list;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }
}
