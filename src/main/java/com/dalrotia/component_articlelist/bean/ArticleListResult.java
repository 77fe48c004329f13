/*
 * Describes one article list block: its display flags, numeric settings, child ids, and the
 * ArticleListItemBean rows in items. Each field is public and has a getter and setter that read or
 * write it directly without validation. The boolean fields use is-prefixed getters.
 */
package com.dalrotia.component_articlelist.bean;

import java.util.List;

/**
 * A new instance has every flag false, every int 0 and both lists null until they are set.
 */
public class ArticleListResult {

    public int id;
    public String title;
    public String subtitle;//副标题
    public boolean visible;
    public boolean tagshow;
    public boolean tagcolumn;
    public boolean tagkeyword;
    public int sort;
    public int search;
    public int selectType;
    public int styleType;
    public int type;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * with no copy made either way.
     */
    public List<Integer> children;

    /**
     * Rows shown under this block; the field can be null or empty, since nothing here fills or
     * checks it.
     */
    public List<ArticleListItemBean> items;//详情条目集合

    public List<Integer> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public List<ArticleListItemBean> getItems() {
        return items;
    }

    public int getSearch() {
        return search;
    }

    public int getSelectType() {
        return selectType;
    }

    public int getSort() {
        return sort;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isTagcolumn() {
        return tagcolumn;
    }

    public boolean isTagkeyword() {
        return tagkeyword;
    }

    public boolean isTagshow() {
        return tagshow;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setChildren(List<Integer> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Replaces the whole list reference rather than appending to it, so rows from an earlier list
     * are no longer held by this bean.
     */
    public void setItems(List<ArticleListItemBean> items) {
        this.items = items;
    }

    public void setSearch(int search) {
        this.search = search;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTagcolumn(boolean tagcolumn) {
        this.tagcolumn = tagcolumn;
    }

    public void setTagkeyword(boolean tagkeyword) {
        this.tagkeyword = tagkeyword;
    }

    public void setTagshow(boolean tagshow) {
        this.tagshow = tagshow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
