/*
 * Shows exam categories, one row per bean with its name and set count, and opens
 * AllOldExamActivity for the tapped row. setItems swaps in the backing list and redraws every row.
 * onBindViewHolder fills a row and attaches a click that builds the Bundle handed to
 * toNextActivity.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.oldexambean.AllExamListResponseBean;
import com.dalrotia.tikulib.view.activity.AllOldExamActivity;

import java.util.ArrayList;
import java.util.List;

public class AllOldExamListAdapter extends RecyclerView.Adapter<AllOldExamListAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setItems is called; setItems then stores the
     * caller's list by reference.
     */
    public List<AllExamListResponseBean> mItems;
    public Context context;

    public AllOldExamListAdapter(Context context){
        mItems = new ArrayList<>();
        this.context = context;
    }

    /**
     * Does nothing when context or target is null. FLAG_ACTIVITY_NEW_TASK lets the launch succeed
     * when the stored context is not an Activity, which Android otherwise rejects.
     */
    private void toNextActivity(Context context, Class<?> target, Bundle bundle){
        if(context == null || target == null) return;
        Intent intent = new Intent();
        intent.setClass(context,target);
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<AllExamListResponseBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AllExamListResponseBean examBean = mItems.get(position);
        if(examBean==null){
            return;
        }

        // A null or empty name is written as an empty string, so a recycled row does not keep the
        // previous item's title.
        if(!TextUtils.isEmpty(examBean.getName())){
            holder.mExamTabName.setText(examBean.getName());
        }else {
            holder.mExamTabName.setText("");
        }

        // The count is followed by the unit 套, so a num of 12 shows as 12套.
        holder.mExamNumber.setText(examBean.getNum() + "套");

        holder.mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opened screen reads these three keys as extras: exam_tab_id is stored as an
                // int, and the other two as strings.
                Bundle extras = new Bundle();

                extras.putString("exam_id", examBean.getExam_id());
                extras.putInt("exam_tab_id", examBean.getTab_id());
                extras.putString("pager_title",examBean.getName());
                toNextActivity(context, AllOldExamActivity.class, extras);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_all_old_exam_item_layout, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mExamTabName;
        public LinearLayout mContentLayout;
        public TextView mExamNumber;


        /**
         * Looks up the three views once per holder, so binding only sets their contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mExamTabName = itemView.findViewById(R.id.exam_tab_name);
            mContentLayout = itemView.findViewById(R.id.content_layout);
            mExamNumber = itemView.findViewById(R.id.exam_number);
        }
    }

}
