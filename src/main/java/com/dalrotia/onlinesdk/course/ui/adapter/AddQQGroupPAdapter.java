/*
 * Shows a list of groups, each row with a path name above a nested list built from the group's
 * entries with AddQQGroupAdapter. Child clicks in a nested list are matched by view id and
 * forwarded as onCopy or onAddQQ to the listener given to setOnQQItemChildClickListener. That
 * listener is called without a null check, so it must be set before any such click.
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

public final class AddQQGroupPAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX, BaseViewHolder> {
    public AddQQGroupPAdapter.OnQQItemChildClickListener qqItemChildClickListener;

    public AddQQGroupPAdapter(@NotNull List<MatchingListBean.ListBeanX> data) {
        super(R.layout.layout_add_qq_group_p_item, data);
    }

    public final void setOnQQItemChildClickListener(@NotNull AddQQGroupPAdapter.OnQQItemChildClickListener listener) {
        this.qqItemChildClickListener = listener;
    }

    @Override
    public void convert(@NotNull final BaseViewHolder helper, @Nullable MatchingListBean.ListBeanX item) {
        TextView tvPath = (TextView) helper.getView(R.id.tv_path);

        tvPath.setText(item != null ? item.getPath_name() : null);

        RecyclerView rvAddQQGroup = (RecyclerView) helper.getView(R.id.rv_add_qq_group);
        // Vertical scrolling is turned off so the nested list does not scroll inside the outer
        // list's row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvAddQQGroup.setLayoutManager(layoutManager);
        // A null item or a null or empty entry list clears the adapter below; otherwise a recycled
        // holder would keep showing the previous row's entries.
        final List<MatchingListBean.ListBeanX.ListBean> list = item != null ? item.getList() : null;
        if (list != null && !list.isEmpty()) {
            // A new nested adapter is created on every bind, wrapping this row's list.
            BaseQuickAdapter<MatchingListBean.ListBeanX.ListBean, BaseViewHolder> adapter = new AddQQGroupAdapter(R.layout.layout_supporpt_additive_qq_item, list);
            rvAddQQGroup.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public final void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                    // The position indexes the same list the nested adapter was built from, so the
                    // index matches the clicked row.
                    MatchingListBean.ListBeanX.ListBean listBean = list.get(position);
                    int id = view.getId();
                    if (id == R.id.tv_qq_copy) {
                        qqItemChildClickListener.onCopy(listBean);
                    } else if (id == R.id.ll_qq_package) {
                        qqItemChildClickListener.onAddQQ(listBean);
                    }
                }
            });
        } else {
            rvAddQQGroup.setAdapter(null);
        }

    }

    /**
     * Receives the entry whose copy button (onCopy) or package row (onAddQQ) was tapped.
     */
    public interface OnQQItemChildClickListener {
        void onCopy(@NotNull MatchingListBean.ListBeanX.ListBean listBean);

        void onAddQQ(@NotNull MatchingListBean.ListBeanX.ListBean listBean);
    }
}
