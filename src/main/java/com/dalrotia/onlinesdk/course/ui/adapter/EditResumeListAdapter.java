/*
 * Renders each group row with its path name above a nested vertical list of the group's child
 * entries. Each bind builds a fresh inner layout manager and EditResumeListItemListAdapter for the
 * group's list. A tap on a child is forwarded to the optional outer listener with the child object
 * itself rather than just its position.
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
import com.dalrotia.onlinesdk.course.bean.MatchingListBean;

import java.util.List;

public class EditResumeListAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX, BaseViewHolder> {
    /**
     * May be null; it is read at tap time, so a listener set after rows are bound still receives
     * taps.
     */
    public OnListItemClickListener onListItemClickListener;

    public EditResumeListAdapter(int layoutResId, @Nullable List<MatchingListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MatchingListBean.ListBeanX item) {
        String courseHierarchyName = item.getPath_name();
        List<MatchingListBean.ListBeanX.ListBean> list = item.getList();

        // 获取控件
        final TextView tvCourseHierarchyName = helper.getView(R.id.tv_course_hierarchy_name);
        RecyclerView rvSubscribeCourseNum = helper.getView(R.id.rv_item_list);

        // 设置
        tvCourseHierarchyName.setText(courseHierarchyName);

        // 设置RecycleView的布局管理器
        rvSubscribeCourseNum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 禁止内部列表自身纵向滚动
                return false;
            }
        });

        // 初始化Adapter
        EditResumeListItemListAdapter adapter = new EditResumeListItemListAdapter(R.layout.layout_inside_list_item, list);
        rvSubscribeCourseNum.setAdapter(adapter);
        // The position comes from the inner adapter and indexes the captured list of this same
        // group, so it picks the tapped child. The adapter parameter here shadows the local one
        // and is the inner adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onListItemClickListener != null) {
                    MatchingListBean.ListBeanX.ListBean listBean = list.get(position);
                    onListItemClickListener.onListItemClick(adapter, view, listBean);
                }
            }
        });
    }

    /**
     * Receives the inner adapter, the tapped view and the tapped child entry.
     */
    public interface OnListItemClickListener {
        void onListItemClick(BaseQuickAdapter adapter, View view, MatchingListBean.ListBeanX.ListBean item);
    }
}
