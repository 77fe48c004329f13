/*
 * Shows GeneralPhone entries in a RecyclerView with one text row each, reading "name phone". A tap
 * on a row goes to the registered listener with that entry's phone value and its position. Callers
 * fill the adapter through setData, which replaces the whole list and redraws every row.
 */
package com.dalrotia.cp_map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DialogGroupPhoneAdapter extends RecyclerView.Adapter<DialogGroupPhoneAdapter.PhoneViewHolder> {


    /**
     * Callback for row taps. Here data carries only the phone field of the tapped entry, not the
     * whole GeneralPhone.
     */
    public interface OnRecyclerItemClickListener2 {
        void onRecyclerItemClick(View v, Object data, int pos);
    }

    public List<GeneralPhone> dataList = new ArrayList<>();
    public int style;
    public OnRecyclerItemClickListener2 listener;
    public Context context;

    public DialogGroupPhoneAdapter(@NonNull RecyclerView recyclerView, int style) {
        this.style = style;
        this.context = recyclerView.getContext();
    }

    public List<GeneralPhone> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the items are copied into the
     * adapter's own list, so later changes to the caller's list do not show until setData runs
     * again.
     */
    public void setData(List<GeneralPhone> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnRecyclerItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context taken from the RecyclerView at construction. It passes false
        // so that the RecyclerView, not the inflater, attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.map_layout_dialog_phone_item, parent, false);
        return new PhoneViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PhoneViewHolder holder, int position) {
        // For an entry with name "Office" and phone "123", the row reads "Office 123". A null
        // field prints as "null".
        holder.textView.setText(dataList.get(position).name + " " +dataList.get(position).phone);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The listener must be set before the
                // first tap.
                listener.onRecyclerItemClick(v, dataList.get(position).phone, position);
            }
        });
    }

    public class PhoneViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public PhoneViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
