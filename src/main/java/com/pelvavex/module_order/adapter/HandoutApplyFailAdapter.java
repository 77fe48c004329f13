/*
 * Binds a list of RejectData to rows showing a reason and a time. getItemViewType returns a layout
 * resource id, and onCreateViewHolder inflates that id directly, so the first, middle and last
 * rows can differ.
 */
package com.pelvavex.module_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.module_order.R;
import com.pelvavex.module_order.bean.RejectData;

import java.util.List;

/**
 * The refusals of a handout application, newest first as the server lists them: the first row
 * and the last row have their own layouts (the ends of the time line).
 */
public class HandoutApplyFailAdapter extends RecyclerView.Adapter<HandoutApplyFailAdapter.Holder> {

    public List<RejectData> data;
    public Context context;

    public HandoutApplyFailAdapter(List<RejectData> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets the top layout, so a list with one item shows only that layout.
        if (position == 0) {
            return R.layout.order_apply_fail_up_item;
        }
        // With 4 items, row 0 is the top layout, rows 1 and 2 use the middle layout and row 3 uses
        // the bottom one.
        return position == getItemCount() - 1 ? R.layout.order_apply_fail_below_item : R.layout.order_apply_fail_item;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is itself the layout id to inflate.
        return new Holder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.reason.setText(data.get(position).getReason());
        holder.time.setText(data.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView reason;
        public TextView time;

        public Holder(View itemView) {
            super(itemView);
            // Each of the three layouts needs views with the fail_reason and fail_time ids, since
            // binding sets text on both.
            reason = itemView.findViewById(R.id.fail_reason);
            time = itemView.findViewById(R.id.fail_time);
        }
    }
}
