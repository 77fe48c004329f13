/*
 * Holds the exercise-book payload as plain public fields with matching getters and setters: a
 * description, a TikuSdkExerciseBookRecent block and a list of TeacherRecommendBean entries. No
 * accessor checks or copies anything, so a null field or null list reaches callers unchanged.
 */
package com.dalrotia.tikulib.sdk.bean;

import com.dalrotia.books.bean.TeacherRecommendBean;

import java.util.List;

/**
 * Function : 题库sdk — 练习册结构体
 */

public class TikuSdkExerciseBookBean {
    /**
     * Kept as an int with no range check; it reads 0 when never set.
     */
    public int shelf_if_null;
    public String description; // 描述
    public TikuSdkExerciseBookRecent recent;
    public List<TeacherRecommendBean> recommend; // 推荐列表

    public String getDescription() {
        return description;
    }

    public TikuSdkExerciseBookRecent getRecent() {
        return recent;
    }

    public List<TeacherRecommendBean> getRecommend() {
        return recommend;
    }

    public int getShelf_if_null() {
        return shelf_if_null;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRecent(TikuSdkExerciseBookRecent recent) {
        this.recent = recent;
    }

    public void setRecommend(List<TeacherRecommendBean> recommend) {
        this.recommend = recommend;
    }

    public void setShelf_if_null(int shelf_if_null) {
        this.shelf_if_null = shelf_if_null;
    }
}
