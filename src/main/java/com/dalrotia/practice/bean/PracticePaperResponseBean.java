/*
 * Carries a list of Exercise items with a total count and a record id held as a String. It has no
 * data wrapper, unlike PracticeResponseBean, whose DataBean stores record_id as an int.
 */
package com.dalrotia.practice.bean;

import java.util.List;

/**
 * 历年真题套题和机经预测套题答案解析
 */

public class PracticePaperResponseBean {
    public List<Exercise>	list;
    /**
     * totalCount is stored apart from list, so nothing keeps it equal to list.size().
     */
    public int totalCount;
    public String record_id;

    public List<Exercise> getList() {
        return list;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setList(List<Exercise> list) {
        this.list = list;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
