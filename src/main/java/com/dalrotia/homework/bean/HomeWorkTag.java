/*
 * The id and name come from the data, while selected is client state. HomeWorkFilterView matches
 * tags by id and selects one through selectLabel, which clears the flag on every other tag.
 */
package com.dalrotia.homework.bean;

/**
 * 作业筛选标签；selected 只在本地表示选中状态
 */
public class HomeWorkTag {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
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
