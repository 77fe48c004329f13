/*
 * Models one node of an idea chain (思路链) for a question, with a title, content, level and attached
 * files, while children holds further nodes of the same type. Nesting children builds a tree of
 * any depth, so code that walks it has to recurse or loop through children. After the no-argument
 * constructor, every reference field, including children and explain_append, is null, so a walker
 * should treat a null children list as a leaf.
 */
package com.dalrotia.practice.bean.task;

import com.dalrotia.practice.bean.AccessoriesFileBean;

import java.io.Serializable;
import java.util.List;

/**
 * 题目思路链实体类
 */
public class TaskIdeaReferenceBean implements Serializable {

    //试题ID
    public String question_id;
    //难度
    public int level;
    //题目内容（可以是审题、破题、立意等）
    public String title;
    //思路链内容
    public String content;
    //思路配图、音频、视频文件列表
    public List<AccessoriesFileBean> explain_append;
    //思路链跳转题目列表
    public List<TaskIdeaReferenceBean> children;

    public TaskIdeaReferenceBean() { }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    /**
     * level is a plain int with no range check anywhere in this class.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AccessoriesFileBean> getExplain_append() {
        return explain_append;
    }

    public void setExplain_append(List<AccessoriesFileBean> explain_append) {
        this.explain_append = explain_append;
    }

    public List<TaskIdeaReferenceBean> getChildren() {
        return children;
    }

    public void setChildren(List<TaskIdeaReferenceBean> children) {
        this.children = children;
    }

    /**
     * Stores all six arguments as given; the two lists are kept by reference, not copied, so a
     * later change to a caller's list shows up in this node.
     */
    public TaskIdeaReferenceBean(String question_id, int level, String title, String content, List<AccessoriesFileBean> explain_append, List<TaskIdeaReferenceBean> children) {
        this.question_id = question_id;
        this.level = level;
        this.title = title;
        this.content = content;
        this.explain_append = explain_append;
        this.children = children;
    }
}
