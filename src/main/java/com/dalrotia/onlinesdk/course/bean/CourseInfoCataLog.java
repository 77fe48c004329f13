/*
 * Represents a catalogue title row; getItemType returns 1 so a multi-type list adapter gives it
 * its own layout.
 */
package com.dalrotia.onlinesdk.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程目录中一级目录的标题行。
 */
public class CourseInfoCataLog implements MultiItemEntity {
    public String title;

    public CourseInfoCataLog(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
