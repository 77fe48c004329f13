/*
 * Holds one recorded video row of a report detail. getItemType returns 1, so it is laid out as a
 * child of a path row. proportion is an int percentage.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 学习报告明细里的一节录播视频（行类型 1）：名称、是否看过、学习进度（百分比）
 */
public class VideoInfoBean implements MultiItemEntity {
    public String video_name;
    public boolean is_watch;
    public int proportion;

    public String getVideo_name() {
        return video_name;
    }

    public boolean is_watch() {
        return is_watch;
    }

    public int getProportion() {
        return proportion;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
