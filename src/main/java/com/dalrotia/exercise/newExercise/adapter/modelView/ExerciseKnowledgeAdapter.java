/*
 * RecyclerView adapter that shows one label row per knowledgeListBean and collapses repeated leaf
 * names so that each name stays visible only once. Tapping a visible label opens a dialog listing
 * every distinct node path recorded for that leaf. The paths are gathered into knowledgePaths
 * during onBindViewHolder, so the dialog shows only the paths of rows bound so far.
 * setKnowledgeList clears both the rows and the gathered paths before rebinding.
 */
package com.dalrotia.exercise.newExercise.adapter.modelView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.mock.knowledgeListBean;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//知识点框的 adapter
public class ExerciseKnowledgeAdapter extends RecyclerView.Adapter<ExerciseKnowledgeAdapter.KnowledgeHolder> {

    public ArrayList<knowledgeListBean> knowledgeList = new ArrayList<>();
    public Context context;
    public CustomDialog dialog;
    /**
     * Maps a leaf name to its distinct node paths joined by '\n', with the newest path first; it
     * is filled lazily as rows bind.
     */
    public HashMap<String, String> knowledgePaths = new HashMap<>();
    public int textSize = 16;

    public ExerciseKnowledgeAdapter(Context context, ArrayList<knowledgeListBean> knowledgeList) {
        // The caller's list is kept by reference, so a later setKnowledgeList clears and refills
        // that same list object.
        this.knowledgeList = knowledgeList;
        this.context = context;
    }

    /**
     * Clearing knowledgePaths as well keeps paths from the old list out of the dialogs for the new
     * one.
     */
    public void setKnowledgeList(List<knowledgeListBean> knowledgeList){
        if (!this.knowledgeList.isEmpty())
            this.knowledgeList.clear();
        if (!knowledgePaths.isEmpty())
            knowledgePaths.clear();
        this.knowledgeList.addAll(knowledgeList);
        notifyDataSetChanged();
    }

    /**
     * TextView.setTextSize(float) takes sp units. The full rebind applies the new size to every
     * row.
     */
    public void setTextSize2(int textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return knowledgeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final KnowledgeHolder holder, @SuppressLint("RecyclerView") int position) {
            knowledgeListBean knowledgeListBean = knowledgeList.get(position);
            final String leafName = knowledgeListBean.getKnowledge_leaf_node_name();
            final String path = knowledgeListBean.getKnowledge_node_path();

            holder.textView.setText(leafName);
            holder.textView.setTextSize(textSize);

            /**
             * TextView没有确定好path之前，不显示
             */
            if (knowledgePaths.containsKey(leafName)){
                // Wrapping both strings in newlines makes contains() match whole lines only. For
                // example, with "A/B" stored and new path "A", "\nA/B\n" does not contain "\nA\n",
                // so the entry becomes "A\nA/B".
                if (!('\n' + knowledgePaths.get(leafName) + '\n').contains('\n' + path + '\n')){
                    String newPath = path + '\n' + knowledgePaths.get(leafName);
                    knowledgePaths.put(leafName, newPath);
                }
            }else {
                knowledgePaths.put(leafName, path);
            }
            // Duplicate rows are hidden with GONE but still count in getItemCount, so positions
            // stay aligned with knowledgeList.
            holder.textView.setVisibility(isFirstLeaf(position, leafName) ? View.VISIBLE : View.GONE);

            // The dialog reads knowledgePaths at click time, not bind time, so it lists every path
            // gathered up to the tap.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKnowledgeDialog(leafName);
                }
            });

    }

    @NonNull
    @Override
    public KnowledgeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KnowledgeHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_item_view_knowledge, parent, false));
    }

    public class KnowledgeHolder extends RecyclerView.ViewHolder{
        public TextView textView;

        public KnowledgeHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_exercise_knowledge);
        }
    }

    /**
     * Scans all earlier items on every bind. For names [X, Y, X], position 2 returns false and
     * position 1 returns true. TextUtils.equals counts two nulls as equal.
     */
    private boolean isFirstLeaf(int position, String leafName) {
        for (int i = 0; i < position; i++) {
            if (TextUtils.equals(leafName, knowledgeList.get(i).getKnowledge_leaf_node_name()))
                return false;
        }
        return true;
    }

    /**
     * Builds a fresh dialog on every tap and replaces the dialog field with it.
     */
    private void showKnowledgeDialog(String leafName) {
        dialog = new CustomDialog(context);
        dialog.msgView.setVisibility(View.GONE);
        dialog.setTitleText(leafName);
        dialog.setMessage(knowledgePaths.get(leafName));
        dialog.msgView.setGravity(Gravity.CENTER);
        dialog.setMessageColorRes(R.color.exercise_666666);
        dialog.showOkButtonOnly();
        dialog.setOkButtonText(context.getString(R.string.exercise_i_known), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whichever dialog the field holds at click time, which is the one
                // created by the latest tap.
                dialog.dismiss();
            }
        });
        dialog.setOkTextColor(context.getResources().getColor(R.color.exercise_c576B95));
        dialog.show();
    }

}
