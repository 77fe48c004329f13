package com.dalrotia.cp_filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalrotia.cp_filter.entity.FilterEntity;
import com.dalrotia.cp_filter.entity.MultipleEntity;
import com.dalrotia.cp_filter.view.SingleChoiceGridView;

import java.util.List;

import unnamed.FilterDoneListener;

/**
 * Menus of the product filter bar: each menu shows its groups as single-choice grids, whose
 * choices reach the listener as request parameters (group key to chosen ids).
 */
public class DropMenuAdapter {
    private final Context context;
    private final List<FilterEntity> filters;
    private final FilterDoneListener listener;

    public DropMenuAdapter(Context context, List<FilterEntity> filters, FilterDoneListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    public int getMenuCount() {
        return filters.size();
    }

    public String getMenuTitle(int position) {
        return filters.get(position).text;
    }

    public View getView(int position, FrameLayout parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (MultipleEntity entity : filters.get(position).multipleList) {
            layout.addView(new SingleChoiceGridView(context).create(entity, listener));
        }
        return layout;
    }
}
