/*
 * Shows a list of exam entries as tappable text rows, drawing the one whose id matches selectId
 * with a blue outline and main colour and the rest with a grey outline. setList swaps in new data
 * and a new selected id, then redraws every row. A click reports the row's position and bean to
 * the OnFilterListener set through setFilterListener, while a long press vibrates and redraws.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.YouKeExamBean;
import com.dalrotia.tikulib.utils.ListUtils;

import java.util.List;

import unnamed.CommonUtils;

public class YouKeFilterAdapter extends RecyclerView.Adapter<YouKeFilterAdapter.FilterItemHolder> {
    public List<YouKeExamBean> list;
    public Context mContext;
    public OnFilterListener filterListener;
    /**
     * Id of the highlighted entry, compared with each bean's id in onBindViewHolder; while it is
     * null, no row is highlighted.
     */
    public String selectId;

    public YouKeFilterAdapter(List<YouKeExamBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Zero rows when ListUtils.isEmpty reports the list empty, otherwise one row per bean.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    public void setFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setList(List<YouKeExamBean> list, String selectId) {
        this.list = list;
        this.selectId = selectId;
        // Redraws all rows, because a new selectId can change the look of rows whose data did not
        // change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(
            @NonNull FilterItemHolder holder,
            final int position) {
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the highlight of the row it showed before.
        if (list.get(position).getId().equals(selectId)) {
            holder.tvExam.setBackground(mContext.getResources().getDrawable(R.drawable.youke_rect_blue_stroke));
            holder.tvExam.setTextColor(mContext.getResources().getColor(R.color.tikusdk_color_main));
        } else {
            holder.tvExam.setTextColor(mContext.getResources().getColor(R.color.c302f34));
            holder.tvExam.setBackground(mContext.getResources().getDrawable(R.drawable.youke_rect_grey_stroke));
        }
        holder.tvExam.setText(list.get(position).getName());
        holder.tvExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that CommonUtils.isDoubleClick flags are dropped; the bean is read from
                // the list at click time, using the position captured when the row was bound.
                if (!CommonUtils.isDoubleClick()) {
                    YouKeExamBean bean = list.get(position);
                    if (filterListener != null) {
                        filterListener.onItemClick(position, bean);
                    }
                }
            }
        });

        //长按震动
        holder.tvExam.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Vibrates for 100 milliseconds, then redraws all rows; returning false leaves the
                // long press unconsumed.
                Vibrator vibrator = (Vibrator) mContext.getSystemService(mContext.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                notifyDataSetChanged();
                return false;
            }
        });
    }

    @NonNull
    @Override
    public FilterItemHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_you_ke_filter_main, parent, false);
        return new FilterItemHolder(view);
    }

    public static class FilterItemHolder extends RecyclerView.ViewHolder {
        public TextView tvExam;

        public FilterItemHolder(@NonNull View itemView) {
            super(itemView);
            tvExam = itemView.findViewById(R.id.tv_item_filter);
        }
    }

    public interface OnFilterListener {
        /**
         * Receives the adapter position and the bean at that position when a row is clicked.
         */
        void onItemClick(int position, YouKeExamBean YouKeExamBean);
    }
}
