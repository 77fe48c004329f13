/*
 * Lists exam items by name and shows a forward arrow on each item whose is_exam is not 1. Items
 * are kept in the adapter's own ArrayList, filled by copying from the constructor or setData
 * argument. A row click hands the bound ExamItem to the listener registered with
 * setOnExamItemClickListener.
 */
package com.dalrotia.tikulib.adapters.chooseexam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.chooseexam.ExamItem;

import java.util.ArrayList;
import java.util.List;

public class TwoColumnAdapter extends RecyclerView.Adapter<TwoColumnAdapter.VH> {

    public static class VH extends RecyclerView.ViewHolder {
        //名称
        public TextView name;

        public ImageView arrow;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            arrow = itemView.findViewById(R.id.arrow);
        }
    }


    /**
     * Holds the adapter's own copy of the items; caller lists are copied in, so later adding or
     * removing on them does not reach the adapter.
     */
    public ArrayList<ExamItem> examItems = new ArrayList<>();
    public OnExamItemClickListener onExamItemClickListener;

    public TwoColumnAdapter(List<ExamItem> examItems1) {
        // Clears, then adds everything from the argument, which must be non-null because addAll
        // throws on null.
        examItems.clear();
        examItems.addAll(examItems1);
    }

    @Override
    public int getItemCount() {
        return examItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final ExamItem examItem = examItems.get(position);

        int is_exam = examItem.getIs_exam();
        holder.name.setText(examItem.getName());
        // An is_exam of 1 hides the arrow and any other value, such as 0, shows it; both branches
        // set visibility, so recycled rows do not keep the previous state.
        if (is_exam == 1) {
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered a click does nothing; the item passed is the one
                // bound to this row.
                if (onExamItemClickListener != null) {
                    onExamItemClickListener.onExamItemClick(examItem);
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview1_choose_exam, parent, false));
    }

    public void setData(List<ExamItem> examItems1) {
        // Replaces the contents in place without calling a notify method, so the rows refresh only
        // when the adapter is notified elsewhere.
        examItems.clear();
        examItems.addAll(examItems1);
    }

    public void setOnExamItemClickListener(OnExamItemClickListener onExamItemClickListener) {
        this.onExamItemClickListener = onExamItemClickListener;
    }


    public interface OnExamItemClickListener {
        void onExamItemClick(ExamItem examItem);
    }
}
