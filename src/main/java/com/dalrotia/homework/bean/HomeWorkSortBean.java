/*
 * The sort type and label are final and only the selected flag changes. HomeWorkSortAdapter reads
 * that flag on each bind to choose the text colour, so moving the highlight means flipping flags
 * and then refreshing the adapter.
 */
package com.dalrotia.homework.bean;

import com.dalrotia.homework.constant.HomeWorkSortType;

/**
 * 排序弹窗的一项
 */
public class HomeWorkSortBean {
    private final HomeWorkSortType sortType;
    private final String name;
    private boolean selected;

    public HomeWorkSortBean(HomeWorkSortType sortType, String name, boolean selected) {
        this.sortType = sortType;
        this.name = name;
        this.selected = selected;
    }

    public HomeWorkSortType getSortType() {
        return sortType;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
