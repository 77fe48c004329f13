/*
 * Holds one teacher reply in a question's detail as public fields named after the response keys.
 * getItemType returns 1, so a multi-type list gives it the reply layout.
 */
package com.dalrotia.onlinesdk.qa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 详情页里老师的一条回复（行类型 1）：内容、画板图片、附件、是否已读、首次和最后回复时间
 */
public class AppendAskReplay implements MultiItemEntity {
    public String replay_content;
    public List<CanvasData> canvas_data;
    public List<AppendDataBean> appendant_data;
    public Integer is_read;
    public String first_replay_time_f;
    public String replay_time_f;

    @Override
    public int getItemType() {
        return 1;
    }
}
