/*
 * Plain data holder for one course book detail entry, with public fields and matching getters and
 * setters. show is a display flag kept beside the data, and list holds plain strings.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import java.util.List;

/**
 * 描述: course_book_detail的实体类
 */
public class CourseBookDetailBean {
    public String leaf_title;
    public String cid;
    public List<String> list;
    /**
     * total_count is stored on its own; nothing here keeps it equal to the size of list.
     */
    public int total_count;
    public boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getLeaf_title() {
        return leaf_title;
    }

    public void setLeaf_title(String leaf_title) {
        this.leaf_title = leaf_title;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

}
