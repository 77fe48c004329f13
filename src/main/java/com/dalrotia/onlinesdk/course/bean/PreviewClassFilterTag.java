/*
 * Holds one option of a filter or sort list. selected is mutable, so the owner of a list, such as
 * PreviewClassFilterView, can move the selection from one entry to another.
 */
package com.dalrotia.onlinesdk.course.bean;

/**
 * 服务页排序/筛选面板的一项：类型值、名称、是否选中
 */
public class PreviewClassFilterTag {
    public int type;
    public String name;
    public boolean selected;

    public PreviewClassFilterTag(int type, String name, boolean selected) {
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    public int getType() {
        return type;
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
