/*
 * Holds one course path of a report detail along with its child lists. getItemType returns 0, so
 * in ReportDetailActivity's flattened list it heads the rows a subclass picks from one of these
 * lists.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;

import java.util.List;

/**
 * 学习报告明细里的一段课程路径（行类型 0）和它下面的直播课节、录播视频、作业或模考
 */
public class ItemPathBean implements MultiItemEntity {
    public String pathName;
    public List<IIPLessonBean.IIPListBean.IIPChildrenBean> lessons;
    public List<VideoInfoBean> videos;
    public List<Homeworks> homeworks;
    public List<SimulateInfoBean> mocks;

    public String getPathName() {
        return pathName;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
