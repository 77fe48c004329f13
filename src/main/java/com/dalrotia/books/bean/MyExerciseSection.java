/*
 * List entry for a sectioned list that is either a header built from a header string or an item
 * that wraps one TeacherRecommendBean. Title, description, selection and first-item values are
 * stored on the entry itself rather than in the wrapped bean.
 */
package com.dalrotia.books.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyExerciseSection extends SectionEntity<TeacherRecommendBean> {
    public String title;
    public String title_desc;
    public int has_selected;
    public boolean firstItem;

    public boolean isFirstItem() {
        return firstItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public void setHas_selected(int has_selected) {
        this.has_selected = has_selected;
    }

    public int getHas_selected() {

        return has_selected;
    }

    /**
     * isHeader decides whether this entry is treated as a header row.
     */
    public MyExerciseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyExerciseSection(TeacherRecommendBean teacherRecommendBean) {
        super(teacherRecommendBean);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_desc(String title_desc) {
        this.title_desc = title_desc;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_desc() {
        return title_desc;
    }
}
