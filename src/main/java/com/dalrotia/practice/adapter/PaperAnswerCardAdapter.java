/*
 * Shows a paper's answer card as RecyclerView rows, one row per block, where each block is a list
 * of AnswerAnalysis items laid out in a grid through AnswerCardAdapter. No rows appear until
 * setItems supplies the blocks.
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

import unnamed.AnswerCardAdapter;

public class PaperAnswerCardAdapter extends RecyclerView.Adapter<PaperAnswerCardAdapter.ViewHolder> {

    public Context context;
    public List<List<AnswerAnalysis>> answerBlocks;

    public PaperAnswerCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored, so any earlier blocks stay and no refresh happens.
     */
    public void setItems(List<List<AnswerAnalysis>> answerBlocks) {
        if (answerBlocks == null) return;
        this.answerBlocks = answerBlocks;
        notifyDataSetChanged();
    }
    @Override
    public PaperAnswerCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_write_card_gride_item, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaperAnswerCardAdapter.ViewHolder holder, int position) {

        // The title comes from the block's first item, so every inner list must hold at least one
        // element. A fresh grid adapter is built for the block on each bind.
        holder.titleView.setText(answerBlocks.get(position).get(0).getBlockName());
        AnswerCardAdapter adapter = new AnswerCardAdapter(context, answerBlocks.get(position));
        holder.answerCardGrid.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // answerBlocks stays null until setItems gets a non-null list, and until then no rows are
        // shown.
        return answerBlocks == null ? 0 : answerBlocks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public GridView answerCardGrid;
        public View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            answerCardGrid = (GridView) itemView.findViewById(R.id.answer_card_grid);
            titleView = (TextView) itemView.findViewById(R.id.answer_type);
            lineView = itemView.findViewById(R.id.line_view);
        }
    }
}
