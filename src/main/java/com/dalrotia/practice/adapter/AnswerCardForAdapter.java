/*
 * Builds an answer card as a list of blocks. Each block row shows a title taken from its first
 * item's block name, above a grid of that block's items with a fixed column count. Data arrives
 * through setItems, and until then the list reports no rows.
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
import com.dalrotia.practice.bean.AnswerAnalysis;

import java.util.List;

import unnamed.AnswerCardGridAdapter;

public class AnswerCardForAdapter extends RecyclerView.Adapter<AnswerCardForAdapter.ViewHolder> {

    public Context context;
    /**
     * Stays null until setItems receives a non-null list, and getItemCount treats null as 0 rows.
     */
    public List<List<AnswerAnalysis>> blockList;
    /**
     * Passed unchanged to every block's grid adapter.
     */
    public int columnCount;

    public AnswerCardForAdapter(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_write_card_gride_item, parent, false);
        return new AnswerCardForAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each inner list must hold at least one item, since get(0) supplies the block name.
        holder.typeText.setText(blockList.get(position).get(0).getBlockName());
        // A new grid adapter is built on each bind, so a recycled row never shows an earlier
        // block's items.
        holder.gridView.setAdapter(new AnswerCardGridAdapter(context, blockList.get(position), columnCount));
    }

    @Override
    public int getItemCount() {
        return null == blockList ? 0 : blockList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public GridView gridView;
        public TextView typeText;
        public View lineView;

        public ViewHolder(View view) {
            super(view);
            gridView = (GridView) view.findViewById(R.id.answer_card_grid);
            typeText = (TextView) view.findViewById(R.id.answer_type);
            lineView = view.findViewById(R.id.line_view);
        }
    }

    public void setItems(List<List<AnswerAnalysis>> itemList) {
        // A null list is ignored: the previous blocks stay and no refresh happens.
        if (itemList == null) return;
        this.blockList = itemList;
        notifyDataSetChanged();
    }
}
