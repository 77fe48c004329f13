package com.dalrotia.onlinesdk.course.bean;

import java.util.List;

/**
 * The open-lesson tree of a course: its top-level nodes.
 */
public class OpenLessonDataBean {
    private List<OpenLessonItemBean> lesson_list;

    public List<OpenLessonItemBean> getLesson_list() {
        return lesson_list;
    }

    /** Clears the selection of every node of the given tree. */
    public void resetDataInfo(List<OpenLessonItemBean> list) {
        if (list == null) {
            return;
        }
        for (OpenLessonItemBean item : list) {
            item.setSelected(false);
            resetDataInfo(item.getChildren());
        }
    }
}
