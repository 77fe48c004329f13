/*
 * Lists the cities of one province as plain text rows, each showing its item's getProvince() text.
 * A row turns red (#e60012) only when its position equals selectedCityIndex and its item's parent
 * position equals selectedProvinceIndex, so a city index kept from another province does not light
 * up here. The setters only store indexes and do not refresh; colours change when the caller next
 * notifies the adapter. A tap hands the row's adapter position and its item's parent position to
 * AreaListener.onCitySelected.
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
 * The cities of the province shown in the area picker; the chosen city (of the chosen province)
 * is highlighted. A tap reports the city and its province.
 */
public class CityRVAdapter extends RecyclerView.Adapter<CityRVAdapter.ViewHolder> {
    private final List<AreaBean> data;
    private final AreaListener listener;
    /**
     * -1 means nothing chosen; no row has a negative position, so no row is red until both indexes
     * are set.
     */
    private int selectedCityIndex = -1;
    private int selectedProvinceIndex = -1;
    private int preSelectedProvinceIndex = -1;

    public CityRVAdapter(List<AreaBean> data, AreaListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public void setSelectedCityIndex(int selectedCityIndex) {
        this.selectedCityIndex = selectedCityIndex;
    }

    public void setSelectedProvinceIndex(int selectedProvinceIndex) {
        this.selectedProvinceIndex = selectedProvinceIndex;
    }

    public void setPreSelectedProvinceIndex(int preSelectedProvinceIndex) {
        this.preSelectedProvinceIndex = preSelectedProvinceIndex;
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
        // Example: with selectedCityIndex 2 and selectedProvinceIndex 5, row 2 is red only if its
        // item's parent position is 5; row 2 of province 3 stays grey.
        boolean chosen = position == selectedCityIndex && bean.getParentPosition() == selectedProvinceIndex;
        view.setTextColor(chosen ? Color.parseColor("#e60012") : Color.parseColor("#333333"));
        // The position is read when the tap happens, not when the row was bound, so it follows
        // rows that moved since; it is -1 (NO_POSITION) while the holder is being removed.
        view.setOnClickListener(v -> listener.onCitySelected(holder.getAdapterPosition(), bean.getParentPosition()));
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
