package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean;
import com.dalrotia.onlinesdk.studyrecord.ui.adapter.VideoViewAdapter;

import java.util.List;

import unnamed.ApiPaths;

/**
 * Video viewing of one course of the study report: the recorded videos, each with watched / not
 * watched and the share learnt.
 */
public class VideoViewingActivity extends ReportDetailActivity {
    public VideoViewingActivity() {
        super(ApiPaths.COURSE_VIDEO_LIST);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MultiItemEntity> items) {
        return new VideoViewAdapter(items);
    }

    @Override
    protected List<? extends MultiItemEntity> rows(ItemPathBean path) {
        return path.videos;
    }
}
