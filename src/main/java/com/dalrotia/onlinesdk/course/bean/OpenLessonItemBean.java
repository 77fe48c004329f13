package com.dalrotia.onlinesdk.course.bean;

import com.dalrotia.onlinesdk.weiget.lessonopen.LessonOpenListData;

import java.util.List;

/**
 * A node of the open-lesson tree: its name and the nodes below it (none for a lesson).
 */
public class OpenLessonItemBean extends LessonOpenListData {
    private String name;
    private List<OpenLessonItemBean> children;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public List<OpenLessonItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<OpenLessonItemBean> children) {
        this.children = children;
    }
}
