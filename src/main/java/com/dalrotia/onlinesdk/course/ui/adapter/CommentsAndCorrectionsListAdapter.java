/*
 * Shows one row per matching group: its path name on top and, below it, a nested non-scrolling
 * list of the group's entries drawn by CommentsAndCorrectionsItemListAdapter. A click on a nested
 * row is turned into a click on that row's entry and passed to the listener set through
 * setOnListItemClickListener. If no listener is set, the click is ignored.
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

public class CommentsAndCorrectionsListAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX, BaseViewHolder> {

    /**
     * May stay null. Clicks on nested rows are then dropped.
     */
    public EditResumeListAdapter.OnListItemClickListener itemClickListener;

    public CommentsAndCorrectionsListAdapter(int layoutResId, @Nullable List<MatchingListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    public void setOnListItemClickListener(EditResumeListAdapter.OnListItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MatchingListBean.ListBeanX mItem) {
        // 更新UI
        String path_name = mItem.getPath_name();
        // This list is both the data of the inner adapter and the source the click handler indexes
        // into, so both always see the same positions.
        List<MatchingListBean.ListBeanX.ListBean> list = mItem.getList();
        TextView tvHierarchy = helper.getView(R.id.tv_course_hierarchy_name);
        RecyclerView rvItemList = helper.getView(R.id.rv_item_list);
        tvHierarchy.setText(path_name);

        //设置内层item列表适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvItemList.setLayoutManager(layoutManager);
        // A new inner adapter is built for each bound row, using the inner row layout.
        BaseQuickAdapter<MatchingListBean.ListBeanX.ListBean, BaseViewHolder> adapter = new CommentsAndCorrectionsItemListAdapter(R.layout.layout_inside_list_item, list);
        rvItemList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    // position comes from the inner adapter, so it indexes this row's own list.
                    MatchingListBean.ListBeanX.ListBean bean = list.get(position);
                    itemClickListener.onListItemClick(adapter, view, bean);
                }
            }
        });
    }

    /**
     * Callback shape: the clicked adapter, the clicked view, and the entry behind it.
     */
    public interface OnListItemClickListener{
        void onListItemClick(BaseQuickAdapter adapter, View view, MatchingListBean.ListBeanX.ListBean listBean);
    }
}
