/*
 * Lists the provinces as plain text rows coloured by each item's own isSlected flag, red when set
 * and dark grey otherwise, so the selection lives in the data list, not in the adapter. A tap
 * first reports the row's index through onProvinceSelected and then passes that index with the
 * whole list to onAreasLoaded, in that order.
 */
package com.dalrotia.commoncomponent.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.data.bean.AreaBean;

import java.util.List;

import unnamed.AreaListener;

/**
 * The provinces of the area picker; the selected one is highlighted. A tap selects the province
 * and asks for its cities.
 */
public class ProvinceRVAdapter extends RecyclerView.Adapter<ProvinceRVAdapter.ViewHolder> {
    private final List<AreaBean> data;
    private final AreaListener listener;

    public ProvinceRVAdapter(List<AreaBean> data, AreaListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AreaBean bean = data.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(bean.getProvince());
        // The adapter never changes isSlected itself; the highlight moves only after the flags
        // change and the list is refreshed.
        view.setTextColor(bean.isSlected() ? Color.parseColor("#e60012") : Color.parseColor("#333333"));
        view.setOnClickListener(v -> {
            // Read at tap time so the index matches the row's current place in data; it can be -1
            // while the holder is being removed.
            int index = holder.getAdapterPosition();
            listener.onProvinceSelected(index);
            listener.onAreasLoaded(index, data);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView view) {
            super(view);
        }
    }
}
