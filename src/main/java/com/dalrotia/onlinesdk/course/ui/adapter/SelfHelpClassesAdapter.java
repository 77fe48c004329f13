/*
 * Binds each self-help class group, with its name in a header and its info list in a nested
 * RecyclerView driven by its own SelfHelpCourseItemListAdapter. Tapping a nested row takes that
 * row's system_order and coding and hands them, with the context, to PdfLessonOpener.openLesson.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.SelfHelpClassesListBean;

import java.util.List;

import unnamed.PdfLessonOpener;

/**
 * 自助上课适配器
 */
public class SelfHelpClassesAdapter extends BaseQuickAdapter<SelfHelpClassesListBean.ListBean, BaseViewHolder> {
    public SelfHelpClassesAdapter(int layoutResId, @Nullable List<SelfHelpClassesListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelfHelpClassesListBean.ListBean item) {
        TextView mTvCourseRank = helper.getView(R.id.tv_course_hierarchy_name);
        RecyclerView rvSelfHelp = helper.getView(R.id.rv_item_list);
        String name = item.getName();
        List<SelfHelpClassesListBean.ListBean.InfoBean> info = item.getInfo();
        mTvCourseRank.setText(name);
        // Vertical scrolling is turned off for the nested list so it lays out in full inside the
        // outer list, and the outer list does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSelfHelp.setLayoutManager(layoutManager);
        // A new child adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's items.
        BaseQuickAdapter selfHelpCourseItemList = new SelfHelpCourseItemListAdapter(R.layout.layout_self_help_item, info);
        rvSelfHelp.setAdapter(selfHelpCourseItemList);

        selfHelpCourseItemList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same info list the child adapter was built with, so it maps
                // directly to the tapped row.
                SelfHelpClassesListBean.ListBean.InfoBean infoBean = info.get(position);

                String system_order = infoBean.getSystem_order();
                String coding = infoBean.getCoding();

                PdfLessonOpener.INSTANCE.openLesson(mContext, system_order, coding);
            }
        });
    }
}
