/*
 * Renders each group of matching entries as a row that shows the group's path name above a nested
 * list of that group's entries, built with AddWXAdapter. Taps on child views inside the nested
 * rows are sent by view id to the OnWXItemChildClickListener held by this adapter. A tap on the
 * package area calls onAddWX with the tapped entry, and a tap on the QR code image calls onQrCode.
 * setOnWXItemChildClickListener must be called before the user can tap a nested row.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.view.View;
import android.widget.ImageView;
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

public final class AddWXPAdapter extends BaseQuickAdapter<MatchingListBean.ListBeanX, BaseViewHolder> {


    /**
     * The row layout is fixed, and the data list is handed to BaseQuickAdapter as the outer row
     * data.
     */
    public AddWXPAdapter(@NotNull List<MatchingListBean.ListBeanX> data) {
        super(R.layout.layout_add_qq_group_p_item, data);
    }


    /**
     * Holds one listener, shared by the nested adapters of all rows. Each call to the setter
     * replaces it.
     */
    public OnWXItemChildClickListener mOnWXItemChildClickListener;


    public final void setOnWXItemChildClickListener(@NotNull OnWXItemChildClickListener listener) {
        this.mOnWXItemChildClickListener = listener;
    }


    /**
     * Callbacks that receive taps from the nested rows. onQrCode gets the tapped QR image view,
     * and onAddWX gets the entry of the tapped row.
     */
    public interface OnWXItemChildClickListener {
        void onQrCode(@NotNull ImageView imageView);

        void onAddWX(@NotNull MatchingListBean.ListBeanX.ListBean listBean);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable MatchingListBean.ListBeanX item) {

        TextView tvPath = helper.getView(R.id.tv_path);


        tvPath.setText((item != null ? item.getPath_name() : null));


        RecyclerView rvAddQQGroup = helper.getView(R.id.rv_add_qq_group);
        // Vertical scrolling is turned off, so the nested list lays out every entry at full height
        // and the outer list does all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvAddQQGroup.setLayoutManager(layoutManager);

        // A null item or an empty list clears the adapter in the else branch. Without that, a
        // recycled holder would keep showing the previous group's entries.
        List<MatchingListBean.ListBeanX.ListBean> list = item != null ? item.getList() : null;
        if (list != null && !list.isEmpty()) {
            // A new nested adapter is built on each bind. The click handler reads the same list,
            // so position i always points to the entry the nested adapter shows at i.
            final AddWXAdapter adapter = new AddWXAdapter(R.layout.layout_support_additvie_official_item,
                    list);
            rvAddQQGroup.setAdapter(adapter);

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public final void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                    final MatchingListBean.ListBeanX.ListBean listBean = list.get(i);
                    int childId = view.getId();
                    if (childId == R.id.ll_wx_package) {
                        mOnWXItemChildClickListener.onAddWX(listBean);
                    } else if (childId == R.id.iv_wx_qrcode) {
                        // View.findViewById checks the view itself first, so this returns the
                        // tapped QR ImageView.
                        mOnWXItemChildClickListener.onQrCode((ImageView) view.findViewById(R.id.iv_wx_qrcode));
                    }
                }

            });
        } else {
            rvAddQQGroup.setAdapter(null);
        }
    }
}
