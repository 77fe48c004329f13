package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean;
import com.dalrotia.onlinesdk.studyrecord.ui.adapter.OperaCompleteAdapter;

import java.util.List;

import unnamed.ApiPaths;

/**
 * Homework completion of one course of the study report: each done / not done with its correct
 * rate and package.
 */
public class OperationCompletionActivity extends ReportDetailActivity {
    public OperationCompletionActivity() {
        super(ApiPaths.COURSE_HOMEWORK_LIST);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MultiItemEntity> items) {
        return new OperaCompleteAdapter(items);
    }

    @Override
    protected List<? extends MultiItemEntity> rows(ItemPathBean path) {
        return path.homeworks;
    }
}
