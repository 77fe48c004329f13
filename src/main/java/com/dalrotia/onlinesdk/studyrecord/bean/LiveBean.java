/*
 * Wraps a report detail response as a list of course paths.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import java.util.List;

/**
 * 一门课在报告时段内的明细（直播出勤、视频观看）：按课程路径分组
 */
public class LiveBean {
    public List<ItemPathBean> list;
}
