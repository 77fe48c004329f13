/*
 * Holds one mock exam row of a report detail. getItemType returns 1, so it is laid out as a child
 * of a path row. is_complete and signup_num are ints and read 0 when unset.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 学习报告明细里的一场模考（行类型 1）：名称、是否完成（1 已完成 2 未完成）、起止时间（秒）、
 * 报名场次数和已参加的科目
 */
public class SimulateInfoBean implements MultiItemEntity {
    public String mock_name;
    public int is_complete;
    public String start_time;
    public String end_time;
    public int signup_num;
    public List<String> signup_subjects;

    @Override
    public int getItemType() {
        return 1;
    }
}
