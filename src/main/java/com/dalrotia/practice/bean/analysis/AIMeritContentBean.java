/*
 * One element of AiCorrectContentBean.merit_content: a part_id, a part_name and a list field that
 * is a single String rather than a collection; nothing here parses it.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

public class AIMeritContentBean implements Serializable {
    public String list;
    public int part_id;
    public String part_name;

    public String getList() {
        return list;
    }

    public int getPart_id() {
        return part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }
}
