/*
 * Binds paper blocks to RecyclerView rows, one row per block, each headed by the block name. For
 * each row, onBindViewHolder uses hasNeedHfjg to check whether any child of the block has
 * isNeedHfjg set. If one does, filterNeedHfjg keeps only those children and a new
 * HfjgAnswerCardAdapter shows them in the row's grid; otherwise the row shows the no-need text.
 * The groups list is kept by reference and read on every bind and count.
 */
package com.dalrotia.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;

import java.util.ArrayList;

import unnamed.HfjgAnswerCardAdapter;

public class HfjgGroupsAdapter extends RecyclerView.Adapter<HfjgGroupsAdapter.ViewHolder> {

    public Context context;
    /**
     * Read by position in onBindViewHolder; a null list gives zero rows through getItemCount.
     */
    public ArrayList<GroupItemDevideByPaperBlocks> groups;

    public HfjgGroupsAdapter(Context context, ArrayList<GroupItemDevideByPaperBlocks> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public void onBindViewHolder(HfjgGroupsAdapter.ViewHolder holder, int position) {
        final GroupItemDevideByPaperBlocks item = groups.get(position);
        final ArrayList<GroupItemDevideByPaperBlocks.ChildElement> children = item.getChildElements();
        holder.titleView.setText(item.getBlockName());
        // Each branch sets the visibility of both views because holders are recycled, so a row
        // that showed the grid could otherwise keep it when rebound to a block with no matching
        // child. Example: flags false, true take the grid branch, while an empty or null child
        // list takes the text branch.
        if (children != null && children.size() > 0 && hasNeedHfjg(children)) {
            holder.noNeedHfjgView.setVisibility(View.GONE);
            holder.answerCardGrid.setVisibility(View.VISIBLE);
            // A new grid adapter is built on every bind and holds only the flagged children, in
            // their original order.
            HfjgAnswerCardAdapter adapter = new HfjgAnswerCardAdapter(context, filterNeedHfjg(children));
            holder.answerCardGrid.setAdapter(adapter);
        } else {
            holder.noNeedHfjgView.setVisibility(View.VISIBLE);
            holder.answerCardGrid.setVisibility(View.GONE);
        }
    }

    private ArrayList<GroupItemDevideByPaperBlocks.ChildElement> filterNeedHfjg(ArrayList<GroupItemDevideByPaperBlocks.ChildElement> children) {
        ArrayList<GroupItemDevideByPaperBlocks.ChildElement> result = new ArrayList<>();
        for (GroupItemDevideByPaperBlocks.ChildElement child: children) {
            if (child.isNeedHfjg()) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * Returns at the first flagged child, so it makes at most one pass and returns false for an
     * empty list.
     */
    private boolean hasNeedHfjg(ArrayList<GroupItemDevideByPaperBlocks.ChildElement> children) {
        for (GroupItemDevideByPaperBlocks.ChildElement child: children) {
            if (child.isNeedHfjg()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public HfjgGroupsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_hfjg_groups, parent, false);
        return  new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView noNeedHfjgView;
        public GridView answerCardGrid;
        public View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.answer_type);
            noNeedHfjgView = (TextView) itemView.findViewById(R.id.no_need_hfjg);
            answerCardGrid = (GridView) itemView.findViewById(R.id.answer_card_grid);
            lineView = itemView.findViewById(R.id.line_view);
        }
    }
}
