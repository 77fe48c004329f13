/*
 * Lists TreeNode names in a vertical picker, one TextView per row, drawing the row at
 * selectedPosition in red and every other row in dark gray. Callers fill the rows with setData,
 * set selectedPosition and a listener, and a click on a row passes that row's node and position to
 * the listener.
 */
package com.dalrotia.cp_flag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.TreeNode;

public class DialogRvAdapter extends RecyclerView.Adapter<DialogRvAdapter.DialogItemHolder> {

    private Context context;
    private OnRecyclerItemClickListener2 listener;
    /**
     * Public and mutable; setData refills this same list rather than replacing it, so a reference
     * from getDataList stays current.
     */
    public List<TreeNode> items = new ArrayList<>();
    /**
     * -1 matches no row, so every row uses the normal color until a position is set.
     */
    public int selectedPosition = -1;

    public DialogRvAdapter(RecyclerView rv) {
        context = rv.getContext();
    }

    public List<TreeNode> getDataList() {
        return items;
    }

    public interface OnRecyclerItemClickListener2 {
        void onRecyclerItemClick(View view, Object o, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<TreeNode> models) {
        // A null list is ignored and leaves the current rows and display as they were.
        if (models != null) {
            items.clear();
            items.addAll(models);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnRecyclerItemClickListener2 listener) {
        this.listener = listener;
    }

    public class DialogItemHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public DialogItemHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    @Override
    public DialogItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.flag_bottom_dialog_rv_item, parent, false);
        return new DialogItemHolder(itemView);

    }

    @Override
    public void onBindViewHolder(DialogItemHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getName());
        // The color depends only on position, so after changing selectedPosition the caller must
        // notify the adapter for the highlight to move.
        String colorStr = position == selectedPosition ? "#e60012" : "#333333";
        holder.titleView.setTextColor(Color.parseColor(colorStr));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time, so the click reports that row's node.
                listener.onRecyclerItemClick(view, items.get(position), position);
            }
        });
    }
}
