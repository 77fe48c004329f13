package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean;
import com.dalrotia.onlinesdk.studyrecord.ui.adapter.MockCompleteAdapter;

import java.util.List;

import unnamed.ApiPaths;

/**
 * Mock exams of one course of the study report: each done / not done with its time and the
 * sittings signed up.
 */
public class MockCompleteActivity extends ReportDetailActivity {
    public MockCompleteActivity() {
        super(ApiPaths.COURSE_SIMULATE_LIST);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MultiItemEntity> items) {
        return new MockCompleteAdapter(items);
    }

    @Override
    protected List<? extends MultiItemEntity> rows(ItemPathBean path) {
        return path.mocks;
    }
}
