package com.dalrotia.cp_filter.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_filter.adapter.DirectFilterAdapter;
import com.dalrotia.cp_filter.entity.DirectFilterItemBean;

import java.util.List;

/**
 * One column of the cascading filter: a list of DirectFilterItemBean rows through a
 * DirectFilterAdapter. The click callback, select mode and highlighted row outlive a new data set.
 */
public class CustomRecyclerView extends RecyclerView {
    private DirectFilterAdapter filterAdapter;
    private DirectFilterAdapter.OnItemClickListener callback;
    private boolean selectMode = true;
    private int selectedPosition = -1;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public void setData(List<DirectFilterItemBean> list) {
        filterAdapter = new DirectFilterAdapter(getContext(), list);
        filterAdapter.setSelectMode(selectMode);
        filterAdapter.setOnItemListener(callback);
        filterAdapter.selectedPosition = selectedPosition;
        setAdapter(filterAdapter);
    }

    public void setCallback(DirectFilterAdapter.OnItemClickListener callback) {
        this.callback = callback;
        if (filterAdapter != null) filterAdapter.setOnItemListener(callback);
    }

    /** true: one row is highlighted at a time; false: rows toggle their own isSelect. */
    public void setSelectMode(boolean singleClick) {
        this.selectMode = singleClick;
        if (filterAdapter != null) filterAdapter.setSelectMode(singleClick);
    }

    public void setSelectPosition(int position) {
        this.selectedPosition = position;
        if (filterAdapter != null) filterAdapter.setSelectedPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
