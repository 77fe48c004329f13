/*
 * Groups the exercise book home data: the recent-study block, the recommended books, a flag for
 * whether categories exist, and their description. The accessors pass these fields through
 * unchanged.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import com.dalrotia.books.bean.TeacherRecommendBean;

import java.util.List;

public class MainExerciseBookBean {
    /**
     * May be null, since the class fills in no default; recommend is the same.
     */
    public  MainExerciseBookRecent recent;//最近学习书籍
    public List<TeacherRecommendBean> recommend;//推荐书籍
    /**
     * Kept as a plain int, so values other than 0 or 1 are not rejected.
     */
    public int shelf_if_null; //是否有分类  0-无分类  1-有分类
    public String description;//分类描述

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MainExerciseBookRecent getRecent() {
        return recent;
    }

    public void setRecent(MainExerciseBookRecent recent) {
        this.recent = recent;
    }

    public List<TeacherRecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<TeacherRecommendBean> recommend) {
        this.recommend = recommend;
    }

    public int getShelf_if_null() {
        return shelf_if_null;
    }

    public void setShelf_if_null(int shelf_if_null) {
        this.shelf_if_null = shelf_if_null;
    }
}
