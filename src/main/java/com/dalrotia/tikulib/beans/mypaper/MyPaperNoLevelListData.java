/*
 * Serializable response for the flat paper list: a total count and the paper details returned with
 * it.
 */
package com.dalrotia.tikulib.beans.mypaper;

import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 我的试卷（无层级）列表
 */
public class MyPaperNoLevelListData implements Serializable {

    /**
     * Stored apart from data, so it need not equal data.size().
     */
    public int total;

    public List<MyPaperNoLevelListDataDetail> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MyPaperNoLevelListDataDetail> getData() {
        return data;
    }

    public void setData(List<MyPaperNoLevelListDataDetail> data) {
        this.data = data;
    }
}
