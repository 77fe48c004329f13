/*
 * Serializable response for papers grouped by category: a total count and the first-level nodes,
 * each carrying its second and third levels as sub-items.
 */
package com.dalrotia.tikulib.beans.mypaper;

import java.io.Serializable;
import java.util.List;

/**
 * 我的试卷按分类（三级）列表
 */
public class MyPaperInnerListBean implements Serializable {

    public int total;

    public List<MyPaperLevelA> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MyPaperLevelA> getData() {
        return data;
    }

    public void setData(List<MyPaperLevelA> data) {
        this.data = data;
    }
}
