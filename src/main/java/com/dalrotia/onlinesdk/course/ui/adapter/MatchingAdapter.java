/*
 * Shows each group of matching results as a row with an optional path-name header above a nested,
 * non-scrolling vertical list of the group's entries. convert builds a fresh inner adapter for
 * every bound row and passes taps on inner entries to the single listener held by this outer
 * adapter.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.MatchingListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MatchingAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX, BaseViewHolder> {

    /**
     * Read when a tap happens, not at bind time, so a listener set or cleared after rows are bound
     * still applies; while null, taps do nothing.
     */
    public OnListItemClickListener onListItemClickListener;

    public MatchingAdapter(int resId, @NotNull List<MatchingListBean.ListBeanX> data) {
        super(resId, data);
    }

    public final void setOnListItemClickListener(@Nullable OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull MatchingListBean.ListBeanX item) {
        final List<MatchingListBean.ListBeanX.ListBean> list = item.getList();
        CharSequence pathName = item.getPath_name();
        TextView tvHierarchyName = helper.getView(R.id.tv_course_hierarchy_name);
        RecyclerView rvItemList = helper.getView(R.id.rv_item_list);
        // The flag is true only when the path name has at least one character; null and empty both
        // give false, which hides the header row.
        helper.setGone(R.id.ll_course_hierarchy_name, !(pathName == null || pathName.length() == 0));
        tvHierarchyName.setText(pathName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            // the inner list is laid out in full inside the outer list, so it never scrolls itself
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // shows the previous group's entries.
        rvItemList.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<MatchingListBean.ListBeanX.ListBean, BaseViewHolder> adapter =
                new CommentsAndCorrectionsItemListAdapter(R.layout.layout_inside_matching_list_item, list);
        rvItemList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (onListItemClickListener != null) {
                // position indexes the list captured for this bind, so a tap resolves to an entry
                // of the group the row currently shows.
                MatchingListBean.ListBeanX.ListBean beanX = list.get(position);
                OnListItemClickListener listener = onListItemClickListener;
                if (listener != null) {
                    listener.onListItemClick(baseQuickAdapter, view, beanX);
                }
            }
        });
    }

    public interface OnListItemClickListener {
        void onListItemClick(@Nullable BaseQuickAdapter<?, ?> adapter, @Nullable View view,
                             @Nullable MatchingListBean.ListBeanX.ListBean item);
    }
}
