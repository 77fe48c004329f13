/*
 * Shows a row of answer-sheet tabs where at most one tab is highlighted, and reports taps to a
 * registered listener. Selection lives in each AnswerSheetTabBean's isSelect flag (1 means
 * selected), so the adapter keeps no index of its own. A tap clears every flag, sets the tapped
 * one, rebinds all rows so the old highlight disappears, and then calls the listener with the
 * tapped view and position.
 */
package com.dalrotia.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AnswerSheetTabBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetItemAdapter extends RecyclerView.Adapter<AnswerSheetItemAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so isSelect changes made on tap are visible to whoever
     * owns the list.
     */
    public List<AnswerSheetTabBean> tabs = new ArrayList<>();
    public Context context;

    public AnswerSheetItemClickListener onItemClickListener;

    public AnswerSheetItemAdapter(Context context, List<AnswerSheetTabBean> tabs) {
        this.tabs = tabs;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tab_number_answer);
        }

        public TextView mTextView;

        public TextView getTextView() {
            return mTextView;
        }

        /**
         * Runs the tab's click listener set in onBindViewHolder, so calling it selects the tab
         * exactly as a real tap would.
         */
        public void click() {
            mTextView.performClick();
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }


    public interface AnswerSheetItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Must be called before any tab is tapped, because the tap handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(AnswerSheetItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.getTextView().setText(tabs.get(position).tab);
        if (tabs.get(position).isSelect == 1) {
            holder.getTextView().setBackgroundResource(R.drawable.answer_sheet_tab_shape);
            holder.getTextView().setTextColor(context.getResources().getColor(R.color.exercise_white));
        } else {
            holder.getTextView().setBackgroundResource(R.drawable.shape_bg_trans);
            holder.getTextView().setTextColor(context.getResources().getColor(R.color.exercise_c7d829b));
        }

        // The position captured here is the one from this bind; the full rebind after each tap
        // refreshes it for every row.
        holder.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).isSelect = 0;
                }
                tabs.get(position).isSelect = 1;
                // 提示数据发生了变化
                notifyDataSetChanged();
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    /**
     * Stores the given list itself, not a copy, then redraws every row from the new flags.
     */
    public void setTabs(List<AnswerSheetTabBean> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @Override
    public AnswerSheetItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_answer_sheet_number_item, parent, false);
        AnswerSheetItemAdapter.ViewHolder holder = new AnswerSheetItemAdapter.ViewHolder(view);
        return holder;
    }

}
