/*
 * Wrapper around one list of DiligentDataBean items; the list is null until setList or a direct
 * assignment supplies it.
 */
package com.dalrotia.tikulib.beans;

import java.util.List;

public class DiligentDataListBean {

    public List<DiligentDataBean> list;

    public List<DiligentDataBean> getList() {
        return list;
    }

    public void setList(List<DiligentDataBean> list) {
        this.list = list;
    }

}
