/*
 * Wraps a DataBean under a data field, and DataBean holds the Exercise list, a total count and a
 * record id. The same three values appear in PracticePaperResponseBean, but here record_id is an
 * int, so a missing value reads as 0 rather than null.
 */
package com.dalrotia.practice.bean;

import java.util.List;

/**
 * Description:章节练习试题
 */

public class PracticeResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created without an outer PracticeResponseBean
     * instance.
     */
    public static class DataBean {

        public int totalCount;
        public int record_id;
        public List<Exercise> list;

        public List<Exercise> getList() {
            return list;
        }

        public int getRecord_id() {
            return record_id;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setList(List<Exercise> list) {
            this.list = list;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
