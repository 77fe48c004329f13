/*
 * Holds one homework row of a report detail as public fields. getItemType returns 1, so it is laid
 * out as a child under a type 0 path row. Each Record carries one proportion flag.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 学习报告明细里的一份作业（行类型 1）：名称、作答记录（proportion 1 已完成 / 0 未完成）、正确率、所属作业包
 */
public class Homeworks implements MultiItemEntity {
    public String work_name;
    public List<Record> record;
    public String correct_rate;
    public String homeWorkPackName;

    @Override
    public int getItemType() {
        return 1;
    }

    public static class Record {
        public int proportion;
    }
}
