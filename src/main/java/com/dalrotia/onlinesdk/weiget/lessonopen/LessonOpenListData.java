package com.dalrotia.onlinesdk.weiget.lessonopen;

/**
 * One option of a selector column: its name, whether it is selected, and whether choosing it
 * opens a further column.
 */
public abstract class LessonOpenListData {
    private boolean selected;

    public abstract String getName();

    public abstract boolean hasChildren();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
