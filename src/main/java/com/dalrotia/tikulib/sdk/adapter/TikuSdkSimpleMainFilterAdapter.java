/*
 * Shows the user's exams as chips followed by one trailing "more" cell, and keeps a shared delete
 * mode. Long-pressing an exam vibrates the device and switches every row into delete mode, where
 * delete icons appear and a tap on an exam or on "more" only leaves the mode. Outside delete mode,
 * tapping an exam reports it to the listener and tapping "more" starts the add-exam flow in
 * TikuSdkActionUtil. The delete icon asks the listener to delete an exam unless only one exam is
 * left. Each change of isDeleteState redraws all rows, because every row reads that flag.
 */
package com.dalrotia.tikulib.sdk.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.sdk.util.TikuSdkActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.List;

import unnamed.CommonUtils;

public class TikuSdkSimpleMainFilterAdapter extends RecyclerView.Adapter<TikuSdkSimpleMainFilterAdapter.FilterItemHolder> {

    /**
     * Kept by reference, not copied; the adapter never removes entries itself, so the list changes
     * only through setList or through the caller's own list.
     */
    public List<MainTitleBean> list;
    /**
     * Shared by all rows: when true every exam row shows its delete icon and the "more" text is
     * greyed.
     */
    public boolean isDeleteState;
    public OnFilterListener filterListener;
    public Context mContext;

    public TikuSdkSimpleMainFilterAdapter(List<MainTitleBean> list, Context context) {
        this.list = list;
        mContext = context;
    }

    public boolean getIsDeleteState() {
        return isDeleteState;
    }

    /**
     * A full redraw is needed because every row's delete icon and the "more" colour depend on this
     * flag.
     */
    public void setDeleteState(boolean deleteState) {
        isDeleteState = deleteState;
        notifyDataSetChanged();
    }

    public void setFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * 设置列表数据
     *
     * @param list
     */
    public void setList(List<MainTitleBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra cell at the end holds "more"; for example 3 exams give 4 cells with "more" at
        // position 3. When ListUtils.isEmpty reports the list empty there are no cells at all, not
        // even "more".
        return ListUtils.isEmpty(list) ? 0 : list.size() + 1;
    }

    @NonNull
    @Override
    public FilterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both cell kinds use one layout; binding shows either tvExam or tvMore.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tikusdk_item_filter_main, parent, false);
        return new FilterItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterItemHolder holder, final int position) {
        // The last position is the "more" cell; every other position indexes straight into the
        // list.
        if (position != getItemCount() - 1) {
            MainTitleBean bean = list.get(position);
            holder.tvMore.setVisibility(View.GONE);
            holder.tvExam.setVisibility(View.VISIBLE);
            // Both branches set background and text colour, so a recycled holder never keeps the
            // style of the exam it showed before.
            if (bean.getIf_default() == 1) {
                holder.tvExam.setBackground(mContext.getResources().getDrawable(R.drawable.tikusdk_rect_blue_stroke));
                holder.tvExam.setTextColor(mContext.getResources().getColor(R.color.tikusdk_color_main));
            } else {
                holder.tvExam.setBackground(mContext.getResources().getDrawable(R.drawable.tikusdk_rect_grey_stroke));
                holder.tvExam.setTextColor(mContext.getResources().getColor(R.color.c2a2e3d));
            }
            holder.tvExam.setText(list.get(position).getExamName());
            if (isDeleteState) {
                holder.ivDeleteExam.setVisibility(View.VISIBLE);
            } else {
                holder.ivDeleteExam.setVisibility(View.GONE);
            }
        } else {
            // Greyed while in delete mode, because a tap there then only leaves the mode.
            if (isDeleteState) {
                holder.tvMore.setTextColor(mContext.getResources().getColor(R.color.cbdc0cb));
            } else {
                holder.tvMore.setTextColor(mContext.getResources().getColor(R.color.c2a2e3d));
            }
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.tvExam.setVisibility(View.GONE);
            holder.ivDeleteExam.setVisibility(View.GONE);
            int dpSize = mContext.getResources().getDimensionPixelSize(R.dimen.dpsize_5);
            // The cast requires tv_more to sit inside a RelativeLayout in
            // tikusdk_item_filter_main.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tvMore.getLayoutParams();
            layoutParams.bottomMargin = dpSize;
            holder.tvMore.setLayoutParams(layoutParams);
        }

        // Listeners are attached on every bind to all three views, including the hidden ones, and
        // each handler uses the position captured at bind time.
        holder.tvExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when CommonUtils.isDoubleClick reports a repeat.
                if (!CommonUtils.isDoubleClick()) {
                    if (isDeleteState) {
                        setDeleteState(false);
                    } else {
                        MainTitleBean bean = list.get(position);
                        if (filterListener != null) {
                            filterListener.onItemClick(position, bean);
                        }
                    }
                }
            }
        });

        // Vibrates for 100 ms, turns on delete mode and redraws; returning true consumes the long
        // press, so no click follows it.
        holder.tvExam.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((Vibrator) mContext.getSystemService(mContext.VIBRATOR_SERVICE)).vibrate(100);
                isDeleteState = true;
                notifyDataSetChanged();
                return true;
            }
        });

        //点击删除考试按钮
        holder.ivDeleteExam.setOnClickListener(v -> {
            // A count of 2 means one exam plus the "more" cell, so the last exam cannot be
            // deleted. Otherwise deletion is left entirely to the listener.
            if (getItemCount() == 2) {//只剩一个图标不让删除
                ToastUtils.showToast(mContext.getResources().getString(R.string.please_keep_at_least_one_test));
            } else {
                MainTitleBean bean = list.get(position);
                if (filterListener != null) {
                    filterListener.onDelete(bean);
                }
            }
        });
        //点击加号按钮
        holder.tvMore.setOnClickListener(v -> {
            // In delete mode the first tap on "more" only leaves the mode; a second tap then opens
            // the add-exam flow.
            if (isDeleteState) {
                setDeleteState(false);
            } else {
                TikuSdkActionUtil.addExam(mContext);
            }
        });
    }

    public static class FilterItemHolder extends RecyclerView.ViewHolder {

        public TextView tvExam;
        public TextView tvMore;
        public ImageView ivDeleteExam;


        public FilterItemHolder(@NonNull View itemView) {
            super(itemView);
            tvExam = itemView.findViewById(R.id.tv_item_filter);
            tvMore = itemView.findViewById(R.id.tv_more);
            ivDeleteExam = itemView.findViewById(R.id.iv_delete_exam);
        }
    }

    /**
     * onItemClick fires for exam taps outside delete mode; onDelete fires from the delete icon
     * when more than one exam remains.
     */
    public interface OnFilterListener {

        void onItemClick(int position, MainTitleBean bean);

        void onDelete(MainTitleBean bean);
    }
}
