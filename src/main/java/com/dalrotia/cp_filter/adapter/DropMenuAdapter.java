package com.dalrotia.cp_filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalrotia.cp_filter.entity.DefaultFilterEntityItem;
import com.dalrotia.cp_filter.entity.DirectFilterBean;
import com.dalrotia.cp_filter.entity.FilterEntity;
import com.dalrotia.cp_filter.entity.FilterEntityKt;
import com.dalrotia.cp_filter.entity.MoreFilterEntity;
import com.dalrotia.cp_filter.view.DirectFilterView;
import com.dalrotia.cp_filter.view.MultipleChoiceScrollView;
import com.dalrotia.cp_filter.view.SingleChoiceListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterDoneListener;
import unnamed.MenuProvider;

/**
 * Menus of the product filter bar: each menu's panel is built by its type from its row's content
 * (FilterEntity.cotentStr); the panels report their choices to the listener.
 */
public class DropMenuAdapter implements MenuProvider {
    private final Context context;
    private final List<FilterEntity> filters;
    private final FilterDoneListener listener;

    public DropMenuAdapter(Context context, List<FilterEntity> filters, FilterDoneListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public int getMenuCount() {
        return filters.size();
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    @Override
    public String getMenuTitle(int position) {
        return filters.get(position).text;
    }

    @Override
    public View getView(int position, FrameLayout parent) {
        FilterEntity entity = filters.get(position);
        if (entity.type == FilterEntityKt.FILTER_MENU_TYPE_SORT) {
            return sortView(entity);
        } else if (entity.type == FilterEntityKt.FILTER_MENU_TYPE_DIRECT) {
            return directView(entity);
        }
        return moreView(entity);
    }

    /** 排序: the sort items of the row's content, one a line. */
    private View sortView(FilterEntity entity) {
        return new SingleChoiceListView(context).create(new Gson().fromJson(entity.cotentStr, DefaultFilterEntityItem[].class), listener);
    }

    /** 分类: the cascading columns of the row's content; a column under a picked item loads through category/child. */
    private View directView(FilterEntity entity) {
        return new DirectFilterView(context).create(new Gson().fromJson(entity.cotentStr, DirectFilterBean[].class), listener);
    }

    /** 更多: the row's groups, the price range as two price fields and the others as grids, with reset and done. */
    private View moreView(FilterEntity entity) {
        ArrayList<MoreFilterEntity> groups = new Gson().fromJson(entity.cotentStr, new TypeToken<ArrayList<MoreFilterEntity>>() {}.getType());
        return new MultipleChoiceScrollView(context).create(groups, listener);
    }
}
